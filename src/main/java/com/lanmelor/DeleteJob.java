package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

/**
 * Deletes the rows of a table that match a where clause.
 */
public class DeleteJob extends DbJob {
    public final DbCursorControl control;
    public final String tableName;
    public final SqlWhereClause where;

    public DeleteJob(DbCursorControl control, String tableName, SqlWhereClause where) {
        this.control = control;
        this.tableName = tableName;
        this.where = where;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        database.delete(tableName, where.clause.toString(), where.getArgs());
        return true;
    }
}
