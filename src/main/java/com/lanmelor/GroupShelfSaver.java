/*
 * Inserts every row of the novelshelfgroup table, read through BookDatabase2, into the same-named
 * table of the database passed to the constructor, inside one transaction. run looks up each
 * column by name, builds one ContentValues per row and inserts it. The transaction is marked
 * successful only when the loop ends without an exception, so a failure partway lets
 * endTransaction roll back the rows already inserted. The cursor is closed in the finally block,
 * after the transaction ends.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class GroupShelfSaver implements Runnable {

    public final SQLiteDatabase db;

    public GroupShelfSaver(DatabaseFactory databaseFactory, SQLiteDatabase database) {
        db = database;
    }

    @Override
    public void run() {
        ContentValues values;
        Cursor cursor = BookDatabase2.getInstance().queryTable("novelshelfgroup");
        try {
            if (cursor != null) {
                try {
                    db.beginTransaction();
                    System.currentTimeMillis();
                    // A missing column gives index -1; the first read then throws, lands in the
                    // catch, and the transaction is never marked successful.
                    int groupIdIndex = cursor.getColumnIndex("group_id");
                    int uidIndex = cursor.getColumnIndex("uid");
                    int gidListIndex = cursor.getColumnIndex("gid_list");
                    int groupNameIndex = cursor.getColumnIndex("group_name");
                    int groupDescIndex = cursor.getColumnIndex("group_desc");
                    int createTimeIndex = cursor.getColumnIndex("create_time");
                    int editTimeIndex = cursor.getColumnIndex("edit_time");
                    while (cursor.moveToNext()) {
                        values = new ContentValues();
                        values.put("group_id", cursor.getString(groupIdIndex));
                        values.put("uid", cursor.getString(uidIndex));
                        values.put("gid_list", cursor.getString(gidListIndex));
                        values.put("group_name", cursor.getString(groupNameIndex));
                        values.put("group_desc", cursor.getString(groupDescIndex));
                        // The two time columns are read as longs, while all the other columns are
                        // read as strings.
                        values.put("create_time", cursor.getLong(createTimeIndex));
                        values.put("edit_time", cursor.getLong(editTimeIndex));
                        db.insert("novelshelfgroup", null, values);
                    }
                    // Without this mark, endTransaction discards every insert made in the loop.
                    db.setTransactionSuccessful();
                    System.currentTimeMillis();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            // Runs whether or not a cursor was returned
            try {
                db.endTransaction();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Closing comes after endTransaction, so the cursor is released even when the
            // transaction calls throw.
            CursorUtils.closeCursor(cursor);
        }
    }
}
