package com.lanmelor;

import java.io.File;
import java.io.FilenameFilter;

/**
 * File system access used by the path matchers, so they can run over another file system.
 */
public interface FileAccessor {
    long fileLength(File file);

    boolean isDirectory(File file);

    boolean exists(File file);

    String[] list(File dir, FilenameFilter filter);

    File[] listFiles(File dir, FilenameFilter filter);

    boolean deleteFile(File file);
}
