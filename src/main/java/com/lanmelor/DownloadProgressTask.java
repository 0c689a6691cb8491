/*
 * Saves a book's reading progress when run, choosing one of three paths by action. Action 0 hands
 * a chapter save to the database for download rows matched by numeric id, then broadcasts a
 * progress update to the app's own package. Action 4 does the same save for rows matched by source
 * URL, but only when such a book is found, and sends no broadcast. Any other action loads the
 * stored online-book record, may merge the hijack chapter fields into its stored chapter info as
 * JSON, and writes progress through one of two database calls chosen by the record's type.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

import app.app.novel.db.download.DownloadColumns;

/**
 * Every input is a public mutable field set by the constructor; run reads them and, on the last
 * path, overwrites chapterTitle with merged JSON.
 */
public class DownloadProgressTask implements Runnable {
    public Context context;
    public String bookId;
    public int action;
    public String chapterId;
    public float progress;
    public String chapterTitle;
    public int totalChapters;
    public float rate;
    public String hijackChapterId;

    public DownloadProgressTask(BookProgressUpdater updater, Context context,
                                String bookId, int action,
                                String chapterId, float progress,
                                String chapterTitle, int totalChapters,
                                float rate, String hijackChapterId) {
        this.context = context;
        this.bookId = bookId;
        this.action = action;
        this.chapterId = chapterId;
        this.progress = progress;
        this.chapterTitle = chapterTitle;
        this.totalChapters = totalChapters;
        this.rate = rate;
        this.hijackChapterId = hijackChapterId;
    }

    @Override
    public void run() {
        if (this.action == 0) {
            long id = NovelUtility.parseLongSafe(this.bookId);
            BookDatabase2 db = BookDatabase2.getInstance();
            String progress = String.valueOf(this.progress);
            String chapterId = this.chapterId;
            String chapterTitle = this.chapterTitle;
            db.dirty = true;
            // The fragments build a filter requiring download_id >= 0, gid equal to the one bound
            // argument, and booktype 1 or 0; the parentheses keep the OR inside the AND.
            StringBuilder where = new StringBuilder();
            where = StringUtils3.appendColumn(DownloadColumns.download_id, where, " >=0  AND ");
            where = StringUtils3.appendColumn(DownloadColumns.gid, where, "=?  AND (");
            where = StringUtils3.appendCondition(DownloadColumns.booktype, where, " = ", 1, " OR ");
            where = StringUtils3.appendCondition(DownloadColumns.booktype, where, " = ", 0, ")");
            String whereStr = StringUtils3.buildWhere(db, where);
            // The only placeholder is bound to the parsed id as text, not to the raw bookId
            // string.
            String[] whereArgs = {String.valueOf(id)};
            db.runTask(new ChapterSaveTask(db, progress, chapterId, chapterTitle, whereStr, whereArgs), null);
            Intent intent = new Intent("com.baidu.searchbox.story.progress.UPDATE");
            intent.putExtra("category_key", 6);
            // Restricting the intent to the app's own package keeps the progress broadcast from
            // reaching other apps.
            intent.setPackage(this.context.getPackageName());
            context.sendBroadcast(intent);
        } else if (this.action == 4) {
            // When a config is present its sourceUrl replaces bookId as the key, so a loaded
            // online book is matched by its URL.
            String bookUrl = this.bookId;
            OnlineBookInfo bookInfo = SdkManager.getInstance().config;
            if (bookInfo != null) {
                bookUrl = bookInfo.sourceUrl;
            }
            // Nothing is written on this path when no row has this txtid.
            if (BookDatabase2.getInstance().findByTxtId(bookUrl) != null) {
                BookDatabase2 db = BookDatabase2.getInstance();
                String progress = String.valueOf(this.progress);
                String chapterId = this.chapterId;
                String chapterTitle = this.chapterTitle;
                db.dirty = true;
                // This filter matches txtid against the URL argument with booktype 4 or 5, again
                // grouped in parentheses.
                StringBuilder where = new StringBuilder();
                where = StringUtils3.appendColumn(DownloadColumns.txtid, where, "=?  AND (");
                where = StringUtils3.appendCondition(DownloadColumns.booktype, where, " = ", 4, " OR ");
                where = StringUtils3.appendCondition(DownloadColumns.booktype, where, " = ", 5, ")");
                String whereStr = StringUtils3.buildWhere(db, where);
                String[] whereArgs = {bookUrl};
                db.runTask(new ChapterSaveTask(db, progress, chapterId, chapterTitle, whereStr, whereArgs), null);
            }
        } else {
            // Any action other than 0 or 4 lands here, keyed by the numeric id of the online-book
            // record.
            long id = NovelUtility.parseLongSafe(this.bookId);
            // Exceptions from the read, the JSON merge or either write stop this path and are
            // printed only in debug builds.
            try {
                DownloadInfo record = BookDatabase2.getInstance().readOnlineBookInfo(id);
                if (record != null) {
                    int status = record.status;
                    String infoStr = record.currentChapter;
                    // Stays false for status 3 and for empty or unparseable info, which leaves
                    // chapterTitle unmerged outside status 3.
                    boolean isValidJson = false;
                    // Status 3 skips this parse check; the merge below parses its stored string itself.
                    if (status != 3) {
                        if (!TextUtils.isEmpty(infoStr)) {
                            try {
                                new JSONObject(infoStr);
                                isValidJson = true;
                            } catch (Exception e) {
                                if (DebugConfig.DEBUG) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Status 3 always takes the hijack info; otherwise only when the stored info is valid JSON
                    if (status == 3 || isValidJson) {
                        // Under status 3 a non-empty string that does not parse starts a new
                        // object, so the hijack info is still saved.
                        if (!TextUtils.isEmpty(infoStr)) {
                            JSONObject infoObj = new JSONObject();
                            try {
                                // For stored info {"pos":3} the result keeps pos and adds the two
                                // hijack keys; a hijack key already present is overwritten by put.
                                infoObj = new JSONObject(infoStr);
                            } catch (Exception e) {
                                // a plain chapter name: the hijack info goes into the new object
                            }
                            infoObj.put("hijack_chapter_id", this.hijackChapterId);
                            infoObj.put("hijack_current_chapter_title", this.chapterTitle);
                            // From here both writes below store the merged JSON text as the title.
                            this.chapterTitle = infoObj.toString();
                        }
                    }
                    // Type 1 records use saveDownload, the only write that also takes
                    // totalChapters; other types use updateProgress, and both keep the record's
                    // status.
                    if (record.type == 1) {
                        BookDatabase2.getInstance().saveDownload(status, String.valueOf(this.progress), this.chapterId, this.chapterTitle, id, this.totalChapters, this.rate, this.hijackChapterId);
                    } else {
                        BookDatabase2.getInstance().updateProgress(status, String.valueOf(this.progress), this.chapterId, this.chapterTitle, id, this.rate, this.hijackChapterId);
                    }
                }
            } catch (Exception e) {
                if (DebugConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }
}
