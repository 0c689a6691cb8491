package com.lanmelor;

/** Written from its callers. */

public class BookStore {
    public Object databaseHelper;
    public android.database.Cursor query(String arg0) {
        return null;
    }

}
