/*
 * Records local files named by file URLs together with their last-modified times, so isModified
 * can tell whether any of them changed since it was recorded. files and fileTimestamps are
 * parallel lists: trakFile appends to both at once, and isModified compares the stored time at
 * each index with the current time of the file at that index. A URL that is not a file URL is
 * reported through error and skipped.
 */
package com.lanmelor;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class FileTimestampTracker extends ContextAwareBase2 {

    public List<File> files = new ArrayList<>();

    public List<Long> fileTimestamps = new ArrayList<>();

    public URL sourceUrl;

    public FileTimestampTracker() {}

    public void addUrl(URL u) {
        trakFile(u);
    }

    public void setUrl(URL u) {
        sourceUrl = u;
        // A null URL clears the source and tracks nothing.
        if (u != null) {
            trakFile(u);
        }

    }

    public final void trakFile(URL fileURL) {
        File file = toFile(fileURL);
        if (file != null) {
            files.add(file);
            fileTimestamps.add(file.lastModified());
        }

    }

    /**
     * The copy holds new lists with the same File and Long elements, so later tracking on either
     * object leaves the other's lists unchanged.
     */
    public FileTimestampTracker copy() {
        FileTimestampTracker newFtt = new FileTimestampTracker();
        newFtt.sourceUrl = sourceUrl;
        newFtt.files = new ArrayList<>(this.files);
        newFtt.fileTimestamps = new ArrayList<>(this.fileTimestamps);
        return newFtt;
    }

    public void clear() {
        sourceUrl = null;
        fileTimestamps.clear();
        files.clear();
    }

    public boolean isModified() {
        int numSize = files.size();

        for (int i = 0; i < numSize; i++) {
            long lastTimestamp = fileTimestamps.get(i);
            // File.lastModified returns 0 for a missing file, so deleting a tracked file counts as
            // a change, while a file missing both then and now compares 0 with 0 and does not.
            long fileTimestamp = files.get(i).lastModified();

            if (lastTimestamp != fileTimestamp) {
                return true;
            }
        }

        return false;
    }

    public File toFile(URL url) {
        if ("file".equals(url.getProtocol())) {
            String file = url.getFile();
            // Percent escapes are decoded, and URLDecoder also turns '+' into a space: "/a%20b+c"
            // becomes "/a b c".
            return new File(URLDecoder.decode(file));
        } else {
            error("URL [" + url + "] is not of type file");
            return null;
        }
    }

    public List<File> getFiles() {
        // Returns a copy, so callers cannot change the tracked list.
        return new ArrayList<>(files);
    }

    public URL getSourceUrl() {
        return sourceUrl;
    }

}
