/*
 * Accepts a file when the pattern's single capture group yields an index from 1 to maxIndex and
 * the file's modification time is known and not before minLastModified. As a side effect, every
 * name offered is appended to the shared names list, whether or not it is accepted.
 */
package com.lanmelor;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberedFileFilter implements FilenameFilter {
    public final ArrayList names;
    public final Pattern pattern;
    public final long maxIndex;
    public final long minLastModified;

    public NumberedFileFilter(ArrayList names, Pattern pattern, long maxIndex, long minLastModified) {
        this.names = names;
        this.pattern = pattern;
        this.maxIndex = maxIndex;
        this.minLastModified = minLastModified;
    }

    @Override
    public boolean accept(File directory, String name) {
        names.add(name);
        Matcher matcher = pattern.matcher(name);
        if (!(matcher.find() && matcher.groupCount() == 1)) {
            return false;
        }
        String group = matcher.group(1);
        if (group == null) {
            return false;
        }
        // A group that is not a valid long makes parseLong throw a NumberFormatException out of
        // accept.
        long fileNumber = Long.parseLong(group);
        if (fileNumber <= 0L || fileNumber > this.maxIndex) {
            return false;
        }
        long lastModified = new File(directory, name).lastModified();
        // lastModified gives 0 for a missing or unreadable file, so such files are rejected even
        // when minLastModified is 0 or below.
        return lastModified > 0L && lastModified >= this.minLastModified;
    }
}
