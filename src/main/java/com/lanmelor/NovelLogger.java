/*
 * Static helpers for offline book storage. They build per-book directory paths from a gid, map a
 * digit string to one of 32 bucket indices, count chapters that have content, and delete directory
 * trees either directly or through a background task. A debug-gated diff log is included, and its
 * flag is read once from AppEnvironment when the class initialises.
 */
package com.lanmelor;

import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import org.geometerplus.fbreader.Paths;

public abstract class NovelLogger {
    public static final boolean debugEnabled;

    static {
        // compiled results are not kept
        Pattern.compile("([ |\t]*Content-Range[ |\t]*:)(.*)", 2);
        Pattern.compile("([ |\t]*Content-Type[ |\t]*:)(.*)", 2);
        Pattern.compile("[ ]([0-9]*)[-]([0-9]*)", 2);
        debugEnabled = AppEnvironment.isDebug;
    }

    public static String buildOfflineDataPath(long gid) {
        return new StringBuffer().append(Paths.BooksDirectoryOption().ymGUnwĆymGUnwОĆ()).append(File.separator).append("offlinedata").append(File.separator).append(gid).toString();
    }

    public static int countNonEmpty(List<ChapterItem> list) {
        if (list == null) {
            return 0;
        }
        int i = 0;
        for (ChapterItem workItem : list) {
            // A chapter counts when its offset or its length is non-zero, so an item with both at
            // zero is treated as empty.
            if (workItem.getOffset() != 0 || workItem.getLength() != 0) {
                i++;
            }
        }
        return i;
    }

    public static void logDiff(String tag, String local, String remote) {
        if (debugEnabled)
            Log.d("NovelDiffUtility", "[ " + tag + " ]   < " + local + " >  -- " + remote + " --");
    }

    public static String buildOfflineDirPath(long gid) {
        return new StringBuffer().append(ClickThrottle.getOfflineDataPath()).append(File.separator).append(gid).toString();
    }

    public static String hashToIndex(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        // Only the last six characters are parsed, and they must be an integer string or
        // Integer.valueOf throws NumberFormatException. For example, "1234567" becomes 234567, and
        // 234567 & 31 gives "7"; the mask always yields 0 to 31, even for negative input.
        String substring = value.length() >= 6 ? value.substring(value.length() - 6) : value;
        return String.valueOf(Integer.valueOf(substring).intValue() & 31);
    }

    public static void deleteGidDir(long gid) {
        CursorUtils.submitTask(new DeleteGidDirTask(gid), "DeleteGidDir", 3);
    }

    /**
     * Deletion is depth-first because File.delete cannot remove a non-empty directory. A null
     * listFiles result leaves the directory in place, and failed deletes are ignored.
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            System.out.println("所删除的文件不存在");
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return;
            }
            for (int i = 0; i < listFiles.length; i++) {
                deleteRecursively(listFiles[i]);
            }
            file.delete();
        }
    }
    public static void log(String arg0, String arg1, String arg2) {
    }

    /**
     * Uses the ClickThrottle-based root, while getBookDirPathNew uses the books-directory root
     * plus "offlinedata", so the two can point to different folders for the same gid.
     */
    public static String getBookDirPath(long arg0) {
        return buildOfflineDirPath(arg0);
    }

    public static String getDirHash(String arg0) {
        return hashToIndex(arg0);
    }

    public static String getBookDirPathNew(long arg0) {
        return buildOfflineDataPath(arg0);
    }
}
