/*
 * Copies offline books, their content folders and their catalog folders to new locations, and
 * records each successful copy as a JSON list in the private sp_novel SharedPreferences file. It
 * later deletes the sources those records name. moveOfflineBooks works through each book in
 * stages: the content folder, then the catalog folder, then the book file, then the download
 * provider row, recording a gid or a path after a stage succeeds. deleteOfflineBooks reads the
 * three lists, deletes what they name and removes each entry as it goes. Each list is read,
 * changed and rewritten whole, so every record and remove call here is wrapped in the lock tied to
 * that list's key. Both entry points need storage permission and must run off the main thread.
 */
package com.lanmelor;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class NovelFileUtils {
    /**
     * All three record lists live in this one private preferences file, and each key below holds a
     * JSON array.
     */
    private static final String SP_NAME = "sp_novel";
    //记录copy成功的书籍gid
    private static final String KEY_OFFLINE_BOOK_GID = "Key_novel_offline_book_gid";
    //记录copy成功的书籍
    private static final String KEY_OFFLINE_BOOK = "Key_novel_offline_book";
    //记录目录copy成功的书籍gid
    private static final String KEY_OFFLINE_BOOK_CATALOG_GID = "Key_novel_offline_book_catalog_gid";

    /**
     * Both permissions must be granted for isStorageGranted to return true.
     */
    public static String[] sStoragePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * Serializes read-modify-write of the folder gid list. recordFolderCopy and removeOfflineGid
     * are each called inside it here.
     */
    public static Object sFolderCopyGidLock = new Object();

    /**
     * Serializes read-modify-write of the catalog gid list, around recordCatalogFolderCopy and
     * removeOfflineCatalogGid.
     */
    public static Object sCataLogFolderCopyGidLock = new Object();

    private static final String TAG = "NovelFileUtils";

    /**
     * Checks the permissions in array order and stops at the first one denied, so a denied write
     * permission skips the read check. The outcome is logged either way.
     */
    public static boolean isStorageGranted() {
        boolean granted = true;
        for (String permission : sStoragePermission) {
            granted = granted && (AppEnvironment.getContext().checkSelfPermission(permission) ==
                    PackageManager.PERMISSION_GRANTED);
            if (!granted) {
                break;
            }
        }
        LogUtil.info(TAG, "isStorageGranted = " + granted);
        return granted;
    }

    /**
     * Deletes the sources recorded by moveOfflineBooks in three passes: copied book files first,
     * then content folders by gid, then catalog folders by gid. It returns at once without storage
     * permission or when called on the main thread, because it does disk and preference work.
     */
    public static void deleteOfflineBooks() {
        if (!isStorageGranted()) {
            LogUtil.info(TAG, "deleteOfflineBooks 无存储权限");
            return;
        }
        boolean mainThread = (Looper.getMainLooper().getThread() == Thread
                .currentThread());
        if (mainThread) {
            LogUtil.info(TAG, "deleteOfflineBooks 需要在子线程调用");
            return;
        }
        // Null means no record or JSON that failed to parse, and either one skips this pass.
        ArrayList<String> paths = getOfflineCopyRecords();

        if (paths != null && paths.size() > 0) {
            for (String path : paths) {
                try {
                    File file = new File(path);
                    // Only existing, writable regular files are deleted. The path is still removed
                    // from the record below, so a file that could not be deleted is not tried
                    // again on a later call.
                    if (file.exists() && file.isFile() && file.canWrite()) {
                        file.delete();
                    }
                    LogUtil.info(TAG, "delete fileAbsPath = " + path + " success");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.info(TAG, "deleteOfflineBooks path = " + path);


                //删除一个移除一个
                synchronized (NovelFileUtils.class) {
                    SharedPreferences prefs = AppEnvironment.getContext().getSharedPreferences(SP_NAME, Context
                            .MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();

                    ArrayList<String> paths2 = getOfflineCopyRecords();

                    if (paths2 != null && paths2.size() > 0) {
                        try {
                            if (paths2.contains(path)) {
                                // Because path is a String, remove(Object) runs and drops the
                                // first equal entry.
                                paths2.remove(path);

                                Gson2 gson = new Gson2();
                                String json = gson.toJson(paths2);
                                edit.putString(KEY_OFFLINE_BOOK, json);
                                edit.apply();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }

        // These gids are books whose content folder copy succeeded. The folder deleted is the
        // source path from buildFolderPath, not the copy made with buildAltFolderPath.
        ArrayList<Long> gids = getOfflineGidRecords();
        if (gids != null && gids.size() > 0) {
            for (long gid : gids) {
                String buildFolderPath = NovelUtils2.buildFolderPath(gid);
                NovelShelfUtils.deleteLocalFile(buildFolderPath);
                LogUtil.info(TAG, "deleteOfflineBooks folder path = " + buildFolderPath);
                // Removal takes the same lock that moveOfflineBooks holds while recording, so a
                // gid appended concurrently is not lost when the list is rewritten.
                synchronized (sFolderCopyGidLock) {
                    removeOfflineGid(gid);
                }
            }
        }
        // Catalog gids name the external-storage cache folders that moveOfflineBooks copied from,
        // and those source folders are what is deleted.
        ArrayList<Long> gids1 = getOfflineCatalogGidRecords();
        if (gids1 != null && gids1.size() > 0) {
            for (long gid : gids1) {
                String buildFolderPath = AppUtils2.getExternalStoragePath("/baidu/searchbox/download_novel_cache") +
                        "/" + gid;
                NovelShelfUtils.deleteLocalFile(buildFolderPath);
                LogUtil.info(TAG, "deleteOfflineBooks catalog path = " + buildFolderPath);
                synchronized (sCataLogFolderCopyGidLock) {
                    removeOfflineCatalogGid(gid);
                }
            }
        }

    }

    /**
     * 获取移动中的离线记录
     */
    public static ArrayList<Long> getOfflineGidRecords() {
        // Returns the gids whose content folder copy was recorded. It returns null when the key is
        // missing or empty, or when the stored JSON fails to parse, and callers treat null as
        // having no records.
        SharedPreferences sp = AppEnvironment.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        String offlineStr = sp.getString(KEY_OFFLINE_BOOK_GID, "");
        LogUtil.info(TAG, "getOfflineGidCopyRecords offlineStr = " + offlineStr);

        if (!TextUtils.isEmpty(offlineStr)) {
            try {
                Gson2 gson = new Gson2();
                ArrayList<Long> list = gson.fromJson(offlineStr, new LongListType2().type);

                return list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 获取copy成功的离线书籍路径记录
     */
    public static ArrayList<String> getOfflineCopyRecords() {
        // Returns the recorded source book paths, or null when there are none or when the stored
        // JSON fails to parse.
        SharedPreferences sp = AppEnvironment.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        String offlineStr = sp.getString(KEY_OFFLINE_BOOK, "");

        LogUtil.info(TAG, "getOfflineCopyRecords offlineStr = " + offlineStr);

        if (!TextUtils.isEmpty(offlineStr)) {
            try {
                Gson2 gson = new Gson2();

                // The anonymous TypeToken subclass keeps the ArrayList<String> generic type at
                // runtime, so Gson builds a list of strings.
                ArrayList<String> list = gson.fromJson(offlineStr, new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
                }.getType());
                return list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    //copy 完成后记录
    public static void recordFolderCopy(long gid) {
        // Appends the gid and rewrites the whole array. Duplicates are not checked, while
        // removeOfflineGid removes only one occurrence per call. Callers hold sFolderCopyGidLock,
        // so two appends cannot both read the old list and lose one of the gids.
        SharedPreferences prefs = AppEnvironment.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        ArrayList<Long> gids = getOfflineGidRecords();


        // Null covers both "nothing recorded yet" and "stored JSON failed to parse". In either
        // case the list restarts from this gid, and any unparsable earlier value is overwritten.
        if (gids == null) {
            gids = new ArrayList<Long>();
        }
        LogUtil.info(TAG, "recordFolderCopy gid = " + gid);

        gids.add(gid);


        try {
            Gson2 gson = new Gson2();
            String json = gson.toJson(gids);
            edit.putString(KEY_OFFLINE_BOOK_GID, json);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the next read in this process already sees the new list.
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //copy 完成后记录
    public static void recordCatalogFolderCopy(long gid) {
        // Same append-and-rewrite as recordFolderCopy, but for the catalog gid key. Callers hold
        // sCataLogFolderCopyGidLock.
        SharedPreferences prefs = AppEnvironment.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        ArrayList<Long> gids = getOfflineCatalogGidRecords();


        if (gids == null) {
            gids = new ArrayList<Long>();
        }
        LogUtil.info(TAG, "recordCatalogFolderCopy gid = " + gid);

        gids.add(gid);


        try {
            Gson2 gson = new Gson2();
            String json = gson.toJson(gids);
            edit.putString(KEY_OFFLINE_BOOK_CATALOG_GID, json);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //copy 完成后记录
    public static void recordFileCopy(final String bookPath) {

        // Empty or null paths are never recorded.
        if (TextUtils.isEmpty(bookPath)) {
            return;
        }

        String boxDownloadPath = null;
        try {
            boxDownloadPath = AppUtils2.getBaiduBoxDownloadsPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only paths that contain the downloads path fetched above are recorded. Other books never
        // reach the deletion list, so deleteOfflineBooks leaves them alone.
        if (!bookPath.contains(boxDownloadPath)) {
            return;
        }
        SharedPreferences prefs = AppEnvironment.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();


        // This read-modify-write of the path list runs under the NovelFileUtils class lock taken
        // by the caller, the same lock deleteOfflineBooks takes when removing entries.
        ArrayList<String> paths = getOfflineCopyRecords();


        if (paths == null) {
            paths = new ArrayList<String>();
        }
        LogUtil.info(TAG, "recordFileCopy bookPath = " + bookPath);

        paths.add(bookPath);
        try {
            Gson2 gson = new Gson2();

            String json = gson.toJson(paths);
            edit.putString(KEY_OFFLINE_BOOK, json);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取移动中的离线记录
     */
    public static ArrayList<Long> getOfflineCatalogGidRecords() {
        // Returns the catalog gids whose folder copy was recorded, or null when there are none or
        // when the stored JSON fails to parse.
        SharedPreferences sp = AppEnvironment.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        String offlineStr = sp.getString(KEY_OFFLINE_BOOK_CATALOG_GID, "");
        LogUtil.info(TAG, "getOfflineCatalogGidCopyRecords offlineStr = " + offlineStr);

        if (!TextUtils.isEmpty(offlineStr)) {
            try {
                Gson2 gson = new Gson2();
                ArrayList<Long> list = gson.fromJson(offlineStr, new com.google.gson.reflect.TypeToken<ArrayList<Long>>() {
                }.getType());

                return list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 移除文件夹离线记录
     */
    public static void removeOfflineGid(final long gid) {
        //完成后移除记录


        SharedPreferences prefs = AppEnvironment.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Removes one occurrence of gid from the folder gid list and rewrites the list only if the
        // gid was present. A missing or empty list leaves the preferences untouched. Callers hold
        // sFolderCopyGidLock.
        SharedPreferences.Editor edit = prefs.edit();

        ArrayList<Long> gids = getOfflineGidRecords();


        if (gids != null && gids.size() > 0) {
            try {
                if (gids.contains(gid)) {
                    // The long is boxed to Long, so ArrayList.remove(Object) runs and removes by
                    // value, not by index. For example, removing 5 from [3, 5, 5] leaves [3, 5].
                    gids.remove(gid);
                    Gson2 gson = new Gson2();

                    String json = gson.toJson(gids);
                    edit.putString(KEY_OFFLINE_BOOK_GID, json);
                    edit.apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 移除目录离线记录
     */
    public static void removeOfflineCatalogGid(final long gid) {
        //完成后移除记录


        SharedPreferences prefs = AppEnvironment.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Same single-occurrence removal as removeOfflineGid, applied to the catalog gid list
        // under sCataLogFolderCopyGidLock.
        SharedPreferences.Editor edit = prefs.edit();

        ArrayList<Long> gids = getOfflineCatalogGidRecords();


        if (gids != null && gids.size() > 0) {
            try {
                if (gids.contains(gid)) {
                    gids.remove(gid);
                    Gson2 gson = new Gson2();

                    String json = gson.toJson(gids);
                    edit.putString(KEY_OFFLINE_BOOK_CATALOG_GID, json);
                    edit.apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Copies up to offlineBookCountPerMove finished downloads to their new locations, one book at
     * a time. Each stage is recorded so deleteOfflineBooks can later remove the sources. Nothing
     * is deleted here.
     */
    public static void moveOfflineBooks(int offlineBookCountPerMove) {
        if (!isStorageGranted()) {
            LogUtil.info(TAG, "offlineBooksMove 无存储权限");
            return;
        }
        boolean mainThread = (Looper.getMainLooper().getThread() == Thread
                .currentThread());
        if (mainThread) {
            LogUtil.info(TAG, "offlineBooksMove 需要在子线程调用");
            return;
        }

        // 获取离线书籍
        List<ContentItemParams> items = null;
        try {
            // Candidates are finished downloads whose book path is non-empty and does not contain
            // the current downloads path, so books already stored there are not moved.
            List<ContentItemParams> infos = BookDatabase2.getInstance().getFinishedDownloads();
            String oldDirPath = AppUtils2.getDownloadsPath();
            items = new ArrayList<ContentItemParams>();
            LogUtil.info(TAG, "getOfflineBookInfo oldDirPath" + oldDirPath);
            for (ContentItemParams item : infos) {
                String path = item.bookPath;
                LogUtil.info(TAG, "getOfflineBookInfo item" + path);

                if (!TextUtils.isEmpty(path) && !(path.contains(oldDirPath))) {
                    items.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while querying or filtering abandons the whole run instead of moving a
            // partial list.
            items = null;
        }

        if (items == null) {
            return;
        }


        int itemCount = items.size();

        if (itemCount > 0) {
            // Caps the batch. For example, 7 candidates with a count of 3 moves items 0 to 2, and
            // a count of 0 or less moves nothing.
            int executeCount = itemCount;

            if (executeCount > offlineBookCountPerMove) {
                executeCount = offlineBookCountPerMove;
            }

            for (int i = 0; i < executeCount; i++) {
                LogUtil.info(TAG, "offlineBooksMove copy " + i + " 个");

                ContentItemParams param = items.get(i);
                long gid = param.id;

                // 移动文件夹
                String oldPath = NovelUtils2.buildFolderPath(gid);
                String newPath = NovelUtils2.buildAltFolderPath(gid);
                LogUtil.info(TAG, "offlineBooksMove copy folder " + oldPath + " to " + newPath);

                // Stage one is the content folder. If it fails, the rest of this book is skipped
                // and nothing is recorded for it, while whatever was already copied stays in the
                // target.
                if (copyFolder(oldPath, newPath)) {
                    //记录成功copy完成的书籍
                    synchronized (sFolderCopyGidLock) {
                        recordFolderCopy(gid);
                    }
                    //copy目录

                    String catalogOldPath = AppUtils2.getExternalStoragePath("/baidu/searchbox/download_novel_cache") +
                            "/" + gid;
                    // The catalog folder goes from the external-storage cache to a folder with the
                    // same gid name under getBasePath.
                    String catalogNewPath = AppUtils2.getBasePath("download_novel_cache") + "/" + gid;
                    LogUtil.info(TAG, "offlineBooksMove copy catalog " + catalogOldPath + " to " + catalogNewPath);


                    // 移动目录
                    boolean catalogFolderCopySuccess = false;


                    if (copyFolder(catalogOldPath, catalogNewPath)) {
                        catalogFolderCopySuccess = true;
                        //记录成功copy完成的书籍
                        synchronized (sCataLogFolderCopyGidLock) {
                            recordCatalogFolderCopy(gid);
                        }
                    }


                    // The book file is handled only after both folder copies succeeded and both
                    // gids were recorded.
                    if (catalogFolderCopySuccess) {
                        String oldBookPath = param.bookPath;
                        String newBookPath = AppUtils2.getDownloadsPath();
                        String newPwrSavePath = "";
                        File parentFolder = new File(newBookPath);


                        // The file keeps its name and goes into the downloads directory, which is
                        // created if missing. newPwrSavePath stays empty if the directory, the
                        // source file checks or the copy fails.
                        if (parentFolder.exists() || parentFolder.mkdirs()) {
                            File sourceFile = new File(oldBookPath);
                            if (sourceFile.exists() && sourceFile.isFile()) {
                                if (sourceFile.canRead()) {
                                    String absolutePath = sourceFile.getAbsolutePath();
                                    String fileName = sourceFile.getName();
                                    String savePath = StringUtils3.join(StringUtils3.removeTrailingSep
                                            (newBookPath), File.separator, fileName);
                                    if (copyFile(absolutePath, savePath)) {
                                        newPwrSavePath = savePath;
                                    }
                                }
                            }

                        } else {
                            LogUtil.info(TAG, "copyFolder: cannot create directory.");
                        }

                        boolean downloadFileResetSuccess = false;
                        // Only a successfully copied file leads to the provider row being pointed
                        // at the new copy through its _data column.
                        if (!TextUtils.isEmpty(newPwrSavePath)) {
                            // 更新下载记录中的文件路径
                            SearchBoxDownloadDao dao = SearchBoxDownloadDao.getInstance();
                            long downloadId = param.downloadId;
                            dao.dataChanged = true;
                            // The four arguments fill the four placeholders in order: status,
                            // is_visible_in_downloads_ui, deleted and _id.
                            String[] selectionArgs = {String.valueOf(200), String.valueOf(1), String.valueOf(1),
                                    Long.toString(downloadId)};
                            try {
                                ContentValues values = new ContentValues();
                                values.put("_data", newPwrSavePath);
                                AppEnvironment.getContext().getContentResolver()
                                        .update(BookProvider.CONTENT_URI, values,
                                        "status= ? AND is_visible_in_downloads_ui= ? AND deleted!= ? AND _id= ?",
                                                selectionArgs);
                                // Success here means update() returned without throwing; the
                                // number of rows changed is not checked.
                                downloadFileResetSuccess = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The source path is recorded rather than the copy, so deleteOfflineBooks
                        // removes the original and keeps the new file. recordFileCopy still drops
                        // the path if it is outside the downloads path it checks.
                        if (downloadFileResetSuccess) {
                            //记录copy成功的书籍
                            String path = param.bookPath;

                            synchronized (NovelFileUtils.class) {
                                recordFileCopy(path);
                            }
                        } else {
                            LogUtil.info(TAG, "offlineBooksMove copy fail");
                        }
                    } else {
                        LogUtil.info(TAG, "offlineBooksMove copy CatalogFolder fail");
                    }
                } else {
                    LogUtil.info(TAG, "offlineBooksMove copy folder fail");
                }
            }
        }
    }

    /**
     * Recursively copies every entry of oldPath into newPath, creating newPath if needed. It
     * returns false on the first subfolder that fails, on any entry that is unreadable, missing or
     * not a regular file, or on any exception, and leaves what was already copied in place. An
     * empty source folder returns true with only the target directory created.
     */
    public static boolean copyFolder(String oldPath, String newPath) {
        try {
            //新文件夹没有就新建
            File newFolder = new File(newPath);
            if (!newFolder.exists() && !newFolder.mkdirs()) {
                LogUtil.info(TAG, "copyFolder: cannot create directory.");
                return false;
            }

            //获取源文件夹当前下的文件或目录
            File folder = new File(oldPath);

            String[] file = folder.list();
            File temp = null;
            for (int i = 0; i < file.length; i++) {
                // Avoids a doubled separator when oldPath already ends with one. The recursive
                // call and the target path below join with "/" instead.
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + file[i]);
                } else {
                    temp = new File(oldPath + File.separator + file[i]);
                }

                if (temp.isDirectory()) {
                    if (!copyFolder(oldPath + "/" + file[i], newPath + "/" + file[i])) {
                        return false;
                    }
                } else {
                    // An entry listed a moment ago can be gone by this check, and that fails the
                    // whole copy.
                    if (temp.exists()) {
                        if (temp.isFile()) {
                            //判断文件是否可读
                            if (temp.canRead()) {
                                String absoluteCataPath = temp.getAbsolutePath();
                                String catalogSavePath = newPath + "/" + temp.getName();
                                if (!copyFile(absoluteCataPath, catalogSavePath)) {
                                    return false;
                                }
                            } else {
                                LogUtil.info(TAG, "copyFolder:  oldFile cannot read.");
                                return false;
                            }
                        } else {
                            LogUtil.info(TAG, "copyFolder:  oldFile not file.");
                            return false;
                        }
                    } else {
                        LogUtil.info(TAG, "copyFolder:  oldFile not exist.");
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * Streams oldPath into newPath in 1024-byte chunks; for example, a 2500-byte file takes reads
     * of 1024, 1024 and 452 bytes before read returns -1. An existing target is truncated and
     * overwritten. Any error returns false, and try-with-resources closes both streams in every
     * case.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try (FileInputStream inStream = new FileInputStream(oldPath); //读入原文件
             FileOutputStream fs = new FileOutputStream(newPath)) {
            int byteread = 0;
            byte[] buffer = new byte[1024];
            while ((byteread = inStream.read(buffer)) != -1) {
                fs.write(buffer, 0, byteread);
            }
            fs.flush();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
