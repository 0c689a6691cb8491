package app.belsazo.collector;

import java.nio.charset.StandardCharsets;

/**
 * Resolves the collector's hidden strings. It decodes none of them: the data is handed back as
 * it stands.
 */
public final class StringResolver {
    private StringResolver() {
    }

    public static Object resolve(int code, int i, long l, String str, Object obj) {
        return obj instanceof byte[] ? new String((byte[]) obj, StandardCharsets.UTF_8) : str;
    }
}
