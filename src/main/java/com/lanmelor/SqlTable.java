/*
 * Base for SQLite table helpers. Subclasses turn a row object into ContentValues and list the
 * column names with their SQL types. createTable builds the CREATE TABLE statement from that list,
 * and insert writes one converted row.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

public abstract class SqlTable<T> {

    public final String nullColumnHack = "";
    public final String tableName;

    public SqlTable(String tableName) {
        this.tableName = tableName;
    }

    public abstract ContentValues toContentValues(T t);

    public void insert(SQLiteDatabase db, T t) {
        // A null database or row does nothing. Insert failures are logged as warnings instead of
        // being thrown.
        if (db == null || t == null) return;
        try {
            db.insert(tableName, null, toContentValues(t));
        } catch (Exception e) {
            NpthLogger.logWarning(e);
        }
    }

    public abstract java.util.HashMap<java.lang.String, java.lang.String> getColumns();

    public void createTable(SQLiteDatabase db) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE ");
            sb.append(tableName);
            sb.append(" (");
            sb.append("_id INTEGER PRIMARY KEY AUTOINCREMENT");
            sb.append(", ");
            HashMap<String, String> map = getColumns();
            // When getColumns returns null, no statement is run.
            if (map != null) {
                for (String key : map.keySet()) {
                    sb.append(key);
                    sb.append(" ");
                    sb.append(map.get(key));
                    sb.append(",");
                }
                // Drops the trailing comma, so {name=TEXT} gives "CREATE TABLE t (_id INTEGER
                // PRIMARY KEY AUTOINCREMENT, name TEXT)". Column order follows HashMap iteration.
                sb.delete(sb.length() - 1, sb.length());
                sb.append(")");
                db.execSQL(sb.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
