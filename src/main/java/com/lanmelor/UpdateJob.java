package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

/**
 * Writes the where clause's content values into the rows of a table that match it.
 */
public class UpdateJob extends DbJob {
    public final DbCursorControl control;
    public final String tableName;
    public final SqlWhereClause where;

    public UpdateJob(DbCursorControl control, String tableName, SqlWhereClause where) {
        this.control = control;
        this.tableName = tableName;
        this.where = where;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        database.update(tableName, where.contentValues, where.clause.toString(), where.getArgs());
        return true;
    }
}
