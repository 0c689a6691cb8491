package app.reader.reader.app.reader;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class TouchMode {
    public static Object byTapAndFlick;
    public static boolean byFlick;
}
