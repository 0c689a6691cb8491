package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

/**
 * Runs the given job on the writable database and notifies the listener
 * when the job succeeded.
 */
public class DatabaseInitTask implements Runnable {

  public final BookDatabase2 dbHelper;

  public final DbJob initializer;

  public final DbListener onDone;

  @Override
  public void run() {
    SQLiteDatabase db = BookDatabase2.getDbHelper(this.dbHelper).getWritableDatabase();
    this.initializer.execute(db);

    // onDone is optional and runs only when the job reports success; a failed job gives no
    // callback here.
    if (this.initializer.successful) {
      if(onDone != null) {
        this.onDone.onResult();
      }
    }
  }

  public DatabaseInitTask(BookDatabase2 dbHelper, DbJob initializer, DbListener onDone) {
    this.dbHelper = dbHelper;
    this.initializer = initializer;
    this.onDone = onDone;
  }
}
