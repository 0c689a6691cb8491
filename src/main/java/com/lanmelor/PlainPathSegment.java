package com.lanmelor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path pattern part without wildcards: names one directory or file by its path.
 */
public class PlainPathSegment extends PathSegment {
    public PlainPathSegment(String path) {
        super(path);
    }

    /**
     * The entries of the named directory; none when it can't be listed.
     */
    @Override
    public List<File> listFiles(FileAccessor accessor) {
        File[] files = accessor.listFiles(new File(path), null);
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }

    /**
     * True for a file of exactly this name.
     */
    @Override
    public boolean accept(File file) {
        return file.getName().equals(path);
    }
}
