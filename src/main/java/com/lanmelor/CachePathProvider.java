/*
 * Supplies a cache path: the application's external files directory for one fixed subdirectory
 * name.
 */
package com.lanmelor;

public class CachePathProvider {
    public CachePathProvider(SchemeContext unitedSchemeContext) {
    }

    public String getCachePath(String extDownloadDir) {
        return AppGlobals.getApplication().getExternalFilesDir("com.baidu.searchbox.novel").getPath();
    }
}
