package com.lanmelor;

import java.io.File;
import java.io.IOException;

public class FileUtils3 {

    /**
     * Creates file (and its missing parent directories) when it does not exist yet; an existing
     * file is left as it is. Returns whether the file exists afterwards.
     */
    public static boolean ensureExists(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile() || file.exists();
        } catch (IOException e) {
            return false;
        }
    }
}
