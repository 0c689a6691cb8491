package com.lanmelor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.app.novel.db.download.DownloadColumns;

/**
 * Stores the reading position of the rows the where clause matches: progress, chapter id and
 * chapter title, stamped as just read (DownloadProgressTask).
 */
public class ChapterSaveTask extends SqliteTransaction {
    public final BookDatabase2 owner;
    public final String progress;
    public final String chapterId;
    public final String chapterTitle;
    public final String whereClause;
    public final String[] whereArgs;

    public ChapterSaveTask(BookDatabase2 owner, String progress, String chapterId, String chapterTitle,
                           String whereClause, String[] whereArgs) {
        this.owner = owner;
        this.progress = progress;
        this.chapterId = chapterId;
        this.chapterTitle = chapterTitle;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        ContentValues values = new ContentValues();
        values.put(DownloadColumns.viewprogress.name(), progress);
        values.put(DownloadColumns.viewposition.name(), chapterId);
        values.put(DownloadColumns.bookcurrentchapter.name(), chapterTitle);
        values.put(DownloadColumns.bookreadtime.name(), System.currentTimeMillis());
        values.put(DownloadColumns.is_read.name(), 0);
        database.update("searchboxdownload", values, whereClause, whereArgs);
        return true;
    }
}
