package org.geometerplus.zlibrary.core.filesystem;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ZLFile {
    public static Object createFileByPath(Object arg0) {
        return null;
    }

    /** The file at that path. */
    public static org.geometerplus.zlibrary.core.filesystem.ZLFile createFileByPath(String arg0) {
        if (arg0 == null) {
            return null;
        }
        ZLFile file = new ZLFile();
        file.path = arg0;
        return file;
    }

    private String path;

    public String getPath() {
        return path;
    }

    public boolean exists() {
        return path != null && new java.io.File(path).exists();
    }

}
