/*
 * Database job that saves reading progress in the searchboxdownload rows matched by a caller-given
 * where clause and arguments. doInTransaction fills ContentValues and runs one update. The three
 * text fields are written only when non-empty, while read time, is_read, chapter progress and
 * current cid are set every time.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.app.novel.db.download.DownloadColumns;

/**
 * 阅读进度更新任务
 *
 */
public class UpdateInfoTask extends DbJob {

    /**
     * A null or empty value leaves its column unchanged.
     */
    private final String viewProgress;
    private final String viewPosition;
    private final String currentChapter;
    private final float chapterProgress;
    private final String currentCid;
    /**
     * A null clause makes the update apply to every row of the table.
     */
    private final String whereClause;
    private final String[] whereArgs;

    public UpdateInfoTask(BookDatabase2 helper, String viewProgress, String viewPosition,
                          String currentChapter, float chapterProgress, String currentCid,
                          String where, String[] whereArgs) {
        super();
        this.viewProgress = viewProgress;
        this.viewPosition = viewPosition;
        this.currentChapter = currentChapter;
        this.chapterProgress = chapterProgress;
        this.currentCid = currentCid;
        this.whereClause = where;
        this.whereArgs = whereArgs;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase sqLiteDatabase) {
        try {
            ContentValues cv = new ContentValues();
            if (!TextUtils.isEmpty(viewProgress)) {
                cv.put(DownloadColumns.viewprogress.name(), viewProgress);
            }
            if (!TextUtils.isEmpty(viewPosition)) {
                cv.put(DownloadColumns.viewposition.name(), viewPosition);
            }
            if (!TextUtils.isEmpty(currentChapter)) {
                cv.put(DownloadColumns.bookcurrentchapter.name(), currentChapter);
            }
            // Read time is the current wall-clock time in milliseconds.
            cv.put(DownloadColumns.bookreadtime.name(), System.currentTimeMillis());
            // is_read is reset to 0 on every progress update.
            cv.put(DownloadColumns.is_read.name(), 0);
            cv.put(DownloadColumns.chapterprogress.name(), chapterProgress);
            // Written even when null, which stores NULL in the column.
            cv.put(DownloadColumns.currentcid.name(), currentCid);
            // The affected row count is ignored, so an update that matches no rows still returns
            // true.
            sqLiteDatabase.update("searchboxdownload", cv, whereClause, whereArgs);
        } catch (Exception e) {
            // Any exception is logged under the NovelSqlOperator tag and reported as false.
            LogUtil.dumpStackTrace("NovelSqlOperator");
            return false;
        }
        // Returns true only when the update did not throw.
        return true;
    }
}
