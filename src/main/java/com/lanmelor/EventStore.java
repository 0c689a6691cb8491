package com.lanmelor;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Where EventBatcher's flushed events are kept until they are uploaded: one row per event in the
 * "events" table of event_store.db.
 */
public class EventStore extends SQLiteOpenHelper {
    public static volatile EventStore instance;

    public EventStore(Context context) {
        super(context, "event_store.db", null, 1);
    }

    public static EventStore getInstance(Context context) {
        if (instance == null) {
            synchronized (EventStore.class) {
                if (instance == null) {
                    instance = new EventStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, batch_key TEXT,"
                + " action TEXT, event_id TEXT, params TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the batch in one transaction: all of it or, on a failure, none. */
    public void saveEvents(String key, List<LogEvent4> events) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (LogEvent4 event : events) {
                ContentValues values = new ContentValues();
                values.put("batch_key", key);
                values.put("action", event.action);
                values.put("event_id", event.id);
                values.put("params", event.params);
                values.put("time", event.time);
                db.insertOrThrow("events", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
