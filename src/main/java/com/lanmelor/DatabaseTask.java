package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

/**
 * 在数据库事务中保存阅读进度
 */
public class DatabaseTask extends SqliteTransaction {
    public final BookDatabase2 helper;
    public final OnlineBookInfo book;
    public final int version;

    public DatabaseTask(BookDatabase2 helper, OnlineBookInfo book, int version) {
        // Stored for the later transaction body and passed unchanged to updateFromInfo.
        this.helper = helper;
        this.book = book;
        this.version = version;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase db) {
        BookDatabase2.updateFromInfo(this.helper, db, this.book, this.version);
        // Returns true unconditionally; the return value does not depend on the update.
        return true;
    }
}
