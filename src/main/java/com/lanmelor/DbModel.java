package com.lanmelor;

import android.database.Cursor;

/**
 * A row type of {@link DbCursorControl}: names its table and fills itself from a cursor row. A
 * model class needs a public no-argument constructor.
 */
public interface DbModel {
    String getTableName();

    void fillFromCursor(Cursor cursor);
}
