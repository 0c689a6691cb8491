package org.geometerplus.zlibrary.core.filesystem;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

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
