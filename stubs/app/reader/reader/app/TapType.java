package app.reader.reader.app;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class TapType {
    public static Object singleNotDoubleTap;
    public static Object singleTap;
    public static Object doubleTap;
}
