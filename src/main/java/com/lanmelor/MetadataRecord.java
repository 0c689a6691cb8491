/*
 * Plain mutable holder of public fields with no behavior: path-like strings for file operations,
 * size and space values, flags, and book and app details such as name, author, channel and device
 * id.
 */
package com.lanmelor;

public class MetadataRecord {

    public String copySourcePath;
    public String copyTarget;

    public String fileToDelete;

    public String dirsPath;

    public String firstLine;

    public String clearPath;

    public String recursiveDir;

    public String parentPath;

    public String baseName;

    public String renameTarget;

    /**
     * All fields start at Java defaults: null for strings and objects, false for flags and zero
     * for sizeBytes.
     */
    public boolean exists;

    public String freeSpace;

    public int sizeBytes;

    public String totalSpace;

    public boolean ready;

    public boolean writable;

    public String extension;

    public String dirPath;

    public String closeTarget;
    /**
     * Fields typed as Object accept any value, so readers must check or cast what was stored.
     */
    public Object btnContent;
    public Object showTip;
    public String bookName;
    public String author;
    public Object isInShelf;
    public Object lastChapterName;
    public Object cid;
    public String slog;
    public Object updateTime;
    public String appName;
    public Object appVersion;
    public String channel;
    public Object extraInfo;
    public String deviceId;
}
