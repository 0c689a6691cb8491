/*
 * Filename filter that accepts only names beginning with .logCache_ and ignores the directory
 * argument.
 */
package com.lanmelor;

import java.io.File;
import java.io.FilenameFilter;

public class LogCacheFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".logCache_");
    }
}
