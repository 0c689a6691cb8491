/*
 * Filename filter that accepts a name only when the whole name matches the pattern; the directory
 * is not consulted.
 */
package com.lanmelor;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Filename filter that only accepts filenames matching the specified regex.
 */
@RetainedWith
@ConditionMarker
@Immutable
public final class PatternFilenameFilter implements FilenameFilter {

    public final Pattern pattern;

    public PatternFilenameFilter(String pattern) {
        this(Pattern.compile(pattern));
    }

    public PatternFilenameFilter(Pattern pattern) {
        this.pattern = Preconditions.checkNotNull(pattern);
    }

    @Override
    public boolean accept(File dir, String fileName) {
        // matches() needs a full match, so ".*\\.dat" accepts "a.dat" but rejects "a.dat.bak".
        return pattern.matcher(fileName).matches();
    }
}
