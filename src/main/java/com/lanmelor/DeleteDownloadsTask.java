package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

public class DeleteDownloadsTask extends SqliteTransaction {

	public final String where;
	public final String[] args;

	public DeleteDownloadsTask(SearchBoxDownloadDao dao, String where,String[] args) {
		super();
		this.where = where;
		this.args = args;
	}

	/**
	 * A null where deletes every row. Exceptions are printed and this returns false
	 * when the delete fails.
	 */
	@Override
	public boolean doInTransaction(SQLiteDatabase db) {
		try {
			db.delete("searchboxdownload", where, args);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
