/*
 * File filter accepting files whose name contains a match of the given regex, compiled once in the
 * constructor.
 */
package com.lanmelor;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

public class RegexFileFinder extends PathSegment {
    public Pattern pattern;

    public RegexFileFinder(String regex) {
        super(regex);
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public List<File> listFiles(FileAccessor accessor) {
        // Delegates to the inherited findFiles with "." as the starting path.
        return findFiles(accessor, ".");
    }

    @Override
    public boolean accept(File file) {
        // find matches anywhere in the name, so the pattern "log" accepts "app.log".
        return this.pattern.matcher(file.getName()).find();
    }
}
