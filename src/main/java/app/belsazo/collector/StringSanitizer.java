package app.belsazo.collector;

public class StringSanitizer {
    static {
        NativeBridge.call(0x1000001, 0, 0, "",new byte[]{});
    }

    public static String sanitize(String input) {
        if (input == null || input.length() <= 0) {
            return "";
        }
        char newline = '\n';
        char carriageReturn = 0xD;
        char singleQuote = '\'';
        char doubleQuote = 0x22;
        char replacement = ' ';

        return input.trim()
                .replace(singleQuote, replacement)
                .replace(doubleQuote, replacement)
                .replace(carriageReturn, replacement)
                .replace(newline, replacement);
    }
}
