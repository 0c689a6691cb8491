package com.lanmelor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One part of a file path pattern: a plain path or a pattern that a file name must match.
 */
public abstract class PathSegment {
    public final String path;

    public PathSegment(String path) {
        this.path = path;
    }

    /**
     * The files that the pattern starts from when this part comes first.
     */
    public abstract List<File> listFiles(FileAccessor accessor);

    /**
     * Whether the file is one that this part names.
     */
    public abstract boolean accept(File file);

    public List<File> resolve(FileAccessor accessor) {
        return listFiles(accessor);
    }

    public boolean matches(File file) {
        return accept(file);
    }

    /**
     * The files in dir that this part accepts; none when dir can't be listed.
     */
    public List<File> findFiles(FileAccessor accessor, String dir) {
        List<File> found = new ArrayList<>();
        File[] files = accessor.listFiles(new File(dir), null);
        if (files != null) {
            for (File file : files) {
                if (accept(file)) {
                    found.add(file);
                }
            }
        }
        return found;
    }
}
