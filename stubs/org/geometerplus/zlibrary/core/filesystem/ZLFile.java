package org.geometerplus.zlibrary.core.filesystem;

/** Written from its callers. */

public class ZLFile {
    public static Object createFileByPath(Object arg0) {
        return null;
    }

    public static org.geometerplus.zlibrary.core.filesystem.ZLFile createFileByPath(String arg0) {
        return null;
    }

    public String getPath() {
        return null;
    }

    public boolean exists() {
        return false;
    }

}
