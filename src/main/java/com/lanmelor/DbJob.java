package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

/**
 * A database job run in one transaction (see SqliteTransaction); execute is the name its
 * runners call.
 */
public abstract class DbJob extends SqliteTransaction {

    public void execute(SQLiteDatabase db) {
        run(db);
    }
}
