package com.lanmelor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The shelf groups of each user (ShelfEntry rows), kept in their own database. A write's done
 * callback, when given, runs after the write.
 */
public final class ShelfDao extends SQLiteOpenHelper {
    private static final String TABLE = "shelf_group";
    private static final String[] COLUMNS = {"group_key", "user_id", "name", "description", "tags",
            "create_time", "update_time"};
    private static volatile ShelfDao instance;

    private ShelfDao(Context context) {
        super(context, "novel_shelf_group.db", null, 1);
    }

    public static ShelfDao getInstance() {
        if (instance == null) {
            synchronized (ShelfDao.class) {
                if (instance == null) {
                    instance = new ShelfDao(AppEnvironment.getContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (group_key TEXT PRIMARY KEY, user_id TEXT, name TEXT,"
                + " description TEXT, tags TEXT, create_time INTEGER, update_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The groups of a user; an empty list when there are none. */
    public List<ShelfEntry> queryEntries(String userId) {
        return query("user_id = ?", new String[]{String.valueOf(userId)});
    }

    /** The user's group of that name, or null. */
    public ShelfEntry queryEntry(String userId, String name) {
        List<ShelfEntry> list = query("user_id = ? AND name = ?",
                new String[]{String.valueOf(userId), String.valueOf(name)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The group with that key, or null. */
    public ShelfEntry queryById(String key) {
        List<ShelfEntry> list = query("group_key = ?", new String[]{String.valueOf(key)});
        return list.isEmpty() ? null : list.get(0);
    }

    public void insert(ShelfEntry entry, Runnable done) {
        getWritableDatabase().insertWithOnConflict(TABLE, null, toValues(entry),
                SQLiteDatabase.CONFLICT_REPLACE);
        finish(done);
    }

    public void update(ShelfEntry entry) {
        update(entry, null);
    }

    public void update(ShelfEntry entry, Runnable done) {
        getWritableDatabase().update(TABLE, toValues(entry), "group_key = ?",
                new String[]{String.valueOf(entry.key)});
        finish(done);
    }

    public void remove(String userId, String key, Runnable done) {
        getWritableDatabase().delete(TABLE, "user_id = ? AND group_key = ?",
                new String[]{String.valueOf(userId), String.valueOf(key)});
        finish(done);
    }

    /**
     * Removes the user's group with that key, then tells the group screen's presenter, which
     * confirms and closes the screen.
     */
    public void loadItems(String userId, String key, NovelShelfGroupPresenter presenter) {
        remove(userId, key, null);
        if (presenter != null) {
            presenter.onGroupRemoved(null);
        }
    }

    private static void finish(Runnable done) {
        if (done != null) {
            done.run();
        }
    }

    private List<ShelfEntry> query(String selection, String[] args) {
        List<ShelfEntry> list = new ArrayList<ShelfEntry>();
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, null);
        try {
            while (cursor.moveToNext()) {
                ShelfEntry entry = new ShelfEntry();
                entry.key = cursor.getString(0);
                entry.userId = cursor.getString(1);
                entry.name = cursor.getString(2);
                entry.desc = cursor.getString(3);
                entry.tags = cursor.getString(4);
                entry.createTime = cursor.getLong(5);
                entry.updateTime = cursor.getLong(6);
                entry.groupId = entry.key;
                entry.groupName = entry.name;
                entry.title = entry.name;
                entry.bookIds = entry.tags;
                entry.cuid = entry.userId;
                entry.owner = entry.userId;
                entry.subTitle = entry.desc;
                list.add(entry);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static ContentValues toValues(ShelfEntry entry) {
        ContentValues values = new ContentValues();
        values.put("group_key", entry.key);
        values.put("user_id", entry.userId);
        values.put("name", entry.name);
        values.put("description", entry.desc);
        values.put("tags", entry.tags);
        values.put("create_time", entry.createTime);
        values.put("update_time", entry.updateTime);
        return values;
    }
}
