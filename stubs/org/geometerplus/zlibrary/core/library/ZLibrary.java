package org.geometerplus.zlibrary.core.library;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults; Instance is the registered library. */

public class ZLibrary extends app.core.model.model.view.core.AndroidZLibrary {
    /** The library the reader registered (ReaderLibrary.init), or null before. */
    protected static ZLibrary instance;

    public static org.geometerplus.zlibrary.core.library.ZLibrary Instance() {
        return instance;
    }

    public int getDisplayDPI() {
        return 0;
    }

    public int getPixelWidth() {
        return 0;
    }

    public int getPixelHeight() {
        return 0;
    }

    public String getResourceString(int arg0) {
        return null;
    }

    public String getCurrentTimeString() {
        return null;
    }

    public org.geometerplus.zlibrary.core.library.ZLibrary.OrientationOption getOrientationOption() {
        return null;
    }

    /**
     * The screen orientation setting ("portrait" / "landscape"); portrait until set, as the
     * reader's settings panel starts.
     */
    public static class OrientationOption {
        public static String value = "portrait";

        public static String ymGUnwĆymGUnwОĆ() {
            return getValue();
        }

        public static String getValue() {
            return value;
        }

        public static void setValue(String arg0) {
            value = arg0;
        }

        public static class YmGUnwĆymGUnwОĆ {
        }

    }

}
