/*
 * Runs a subclass's doInTransaction inside a database transaction and commits only when it returns
 * true. successful records whether the commit happened, and endTransaction always runs. Runtime
 * exceptions are rethrown only when RETHROW_RUNTIME is true; otherwise they are logged.
 */
package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public abstract class SqliteTransaction {
	public static final boolean RETHROW_RUNTIME = StringLookup.loaded;

	public boolean successful = false;

	public abstract boolean doInTransaction(SQLiteDatabase database);

	public void run(SQLiteDatabase database) {
		successful = false;
		database.beginTransaction();
		try {
			try {
				if (doInTransaction(database)) {
					database.setTransactionSuccessful();
					successful = true;
				}
			} catch (RuntimeException e) {
				if (RETHROW_RUNTIME) {
					throw e;
				}
				Log.e("SQLiteTransaction", "SQLiteTransaction.run()", e);
			}
		} finally {
			database.endTransaction();
		}
	}
}
