package com.lanmelor;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import bookshelf.store.db.table.schema.BookColumn;
import java.util.ArrayList;

// Adds, reads, updates and marks download records in the searchboxdownload table.
public class BookDatabase2 {

	// Set whenever a method here touches the download records.
	public boolean dirty = false;
	public SQLiteOpenHelper dbHelper;

	/**
	 * Queues an insert for onlineBookInfo unless a row with its txtId and booktype 4 or 5 already
	 * exists.
	 */
	public void addIfMissing(OnlineBookInfo onlineBookInfo) {
	    // Set before the query so it stays set even when the query fails.
	    this.dirty = true;
	    String Txtid = onlineBookInfo.txtId;
	    Cursor cursor = null;
	    SQLiteDatabase sqliteDatabase = null;
	    try {
	        sqliteDatabase = dbHelper.getReadableDatabase();
	        sqliteDatabase.beginTransaction();
	        // Only rows with booktype 4 or 5 count as present, so a row with the same txtId but
	        // another booktype still leads to an insert. getExtraWhereClause follows the closing
	        // parenthesis, so it must be empty or start with its own conjunction.
	        cursor = sqliteDatabase.rawQuery("select * from searchboxdownload where " 
	                + BookColumn.txtid.name() + " = ? and " + BookColumn.booktype.name() 
	                + " in (" + 4 + "," + 5 + ")" + this.getExtraWhereClause(), 
	                new String[] { String.valueOf(Txtid) });
	        // Skipped on SQLException, so endTransaction then rolls back and cursor stays null.
	        sqliteDatabase.setTransactionSuccessful();
	    } catch (SQLException e) {
	        e.printStackTrace();
	    } finally {
	        // If getReadableDatabase failed, no transaction was begun, so none is ended.
	        if (sqliteDatabase != null) {
	            sqliteDatabase.endTransaction();
	        }
	    }
	    try {
	        // A failed query leaves cursor null, and that is treated like no match, so the insert
	        // still runs.
	        if (cursor == null || cursor.getCount() == 0) {
	            this.runTask(new SearchBoxDownloadInsert(this, onlineBookInfo), null);
	        }
	    } finally {
	        // The cursor is read after the transaction has ended and is closed here on every path.
	        CursorUtils.closeCursor(cursor);
	    }
	}

	/**
	 * Returns up to limit records with booktype 1 and a negative download_id, most recently read
	 * first. Never returns null; on a read error it returns the rows read so far, possibly none.
	 */
	public ArrayList<OnlineBookInfo> getRecentDownloads(int limit) {
	    ArrayList<OnlineBookInfo> downloadItems = new ArrayList<OnlineBookInfo>();
	    Cursor cursor = null;
	    SQLiteDatabase sqliteDatabase = null;
	    try {
	        sqliteDatabase = dbHelper.getReadableDatabase();
	        StringBuilder allseach = new StringBuilder();
	        allseach.append(BookColumn.gid.name() + ",")
	                .append(BookColumn.bookcoverurl.name() + ",")
	                .append(BookColumn.bookname.name() + ",")
	                .append(BookColumn.booknewchapter.name() + ",")
	                .append(BookColumn.bookupdatetime.name() + ",")
	                .append(BookColumn.viewposition.name() + ",")
	                .append(BookColumn.booksrc.name() + ",")
	                .append(BookColumn.bookreadtime.name() + ",")
	                .append(BookColumn.bookaccesstime.name() + ",")
	                .append(BookColumn.bookneednew.name() + ",")
	                .append(BookColumn.booktype.name() + ",")
	                .append(BookColumn.contenttype.name() + ",")
	                .append(BookColumn.download_id.name() + ",")
	                .append(BookColumn.bookcurrentchapter.name() + ",")
	                .append(BookColumn.operatetime.name() + ",")
	                .append(BookColumn.currentcid.name() + ",")
	                .append(BookColumn.viewprogress.name() + ",")
	                .append(BookColumn.bookauthor.name() + ",")
	                .append("extra1");
	        sqliteDatabase.beginTransaction();

	        // limit is concatenated as a number, so limit 10 gives "... order by bookreadtime desc
	        // limit 10". In SQLite a limit of 0 returns no rows and a negative limit returns all
	        // of them.
	        cursor = sqliteDatabase.rawQuery(
	                "select " + allseach.toString() + " from " + "searchboxdownload" + " where "
	                        + BookColumn.booktype.name() + " = ?" + " and "
	                        + BookColumn.download_id.name() + " < 0" + getExtraWhereClause()
	                        + " order by " + BookColumn.bookreadtime.name() + " desc limit "
	                        + limit, new String[] { String.valueOf(1) });

	        sqliteDatabase.setTransactionSuccessful();
	    } catch (SQLException e) {
	        e.printStackTrace();
	    } finally {
	        if (sqliteDatabase != null) {
	            sqliteDatabase.endTransaction();
	        }
	    }
	    try {
	        // moveToFirst is reached only when there is at least one row, so the do-while reads
	        // each row once and stops when moveToNext returns false.
	        if (cursor != null && cursor.getCount() > 0) {
	            // Indexes are looked up by name, so the order of the select list does not matter,
	            // but a column left out of it gives -1 here.
	            int gidIndex = cursor.getColumnIndex(BookColumn.gid.name());
	            int booklogourlIndex = cursor
	                    .getColumnIndex(BookColumn.bookcoverurl.name());
	            int booknameIndex = cursor.getColumnIndex(BookColumn.bookname.name());
	            int newestChapterNameIndex = cursor
	                    .getColumnIndex(BookColumn.booknewchapter.name());
	            int lastUpdateTimeIndex = cursor
	                    .getColumnIndex(BookColumn.bookupdatetime.name());
	            int postionIndex = cursor.getColumnIndex(BookColumn.viewposition.name());
	            int booksrcIndex = cursor.getColumnIndex(BookColumn.booksrc.name());
	            int readtimeIndex = cursor.getColumnIndex(BookColumn.bookreadtime.name());
	            int accesstimeIndex = cursor
	                    .getColumnIndex(BookColumn.bookaccesstime.name());
	            int neednewIndex = cursor.getColumnIndex(BookColumn.bookneednew.name());
	            int booktypetypeIndex = cursor.getColumnIndex(BookColumn.booktype.name());
	            int contenttypeIndex = cursor.getColumnIndex(BookColumn.contenttype.name());
	            int download_idIndex = cursor.getColumnIndex(BookColumn.download_id.name());
	            int newestcidIndex = cursor.getColumnIndex(BookColumn.bookcurrentchapter
	                    .name());
	            int operatetimeIndex = cursor.getColumnIndex(BookColumn.operatetime.name());
	            int currentcidIndex = cursor.getColumnIndex(BookColumn.currentcid.name());
	            int viewprogressIndex = cursor.getColumnIndex(BookColumn.viewprogress.name());
	            int bookauthorIndex = cursor.getColumnIndex(BookColumn.bookauthor.name());
	            int extra1Index = cursor.getColumnIndex("extra1");
	            cursor.moveToFirst();
	            do {
	                long gid = cursor.getLong(gidIndex);
	                String booklogourl = cursor.getString(booklogourlIndex);
	                String bookname = cursor.getString(booknameIndex);
	                String newestnewname = cursor.getString(newestChapterNameIndex);
	                long lastUpdateTime = cursor.getLong(lastUpdateTimeIndex);
	                // The viewposition value goes into the constructor's currentchapter slot, and
	                // extra1 into the last one; keep these reads in step with the OnlineBookInfo
	                // constructor order.
	                String currentchapter = cursor.getString(postionIndex);
	                String booksrc = cursor.getString(booksrcIndex);
	                long readtime = cursor.getLong(readtimeIndex);
	                long accesstime = cursor.getLong(accesstimeIndex);
	                int neednew = cursor.getInt(neednewIndex);
	                int booktype = cursor.getInt(booktypetypeIndex);
	                int contenttype = cursor.getInt(contenttypeIndex);
	                long download_id = cursor.getLong(download_idIndex);
	                String newestcid = cursor.getString(newestcidIndex);
	                long operatetime = cursor.getLong(operatetimeIndex);
	                String currentcid = cursor.getString(currentcidIndex);
	                float viewprogress = cursor.getFloat(viewprogressIndex);
	                String author = cursor.getString(bookauthorIndex);
	                String currentcidindex = cursor.getString(extra1Index);
	                OnlineBookInfo book = new OnlineBookInfo(gid, booklogourl, bookname,
	                        newestnewname, lastUpdateTime, currentchapter, booksrc,
	                        readtime, accesstime, neednew, booktype, contenttype,
	                        download_id, newestcid, operatetime, currentcid, viewprogress,
	                        author, currentcidindex);
	                downloadItems.add(book);
	            } while (cursor.moveToNext());
	        }
	    } catch (Exception e) {
	        // Read errors are printed only in debug builds; the rows gathered before the error are
	        // still returned.
	        if (Config.isDebug) {
	            e.printStackTrace();
	        }
	    } finally {
	        CursorUtils.closeCursor(cursor);
	    }
	    return downloadItems;
	}
	
	public synchronized void addOrUpdate(OnlineBookInfo download, boolean async, final boolean notify) {
        dirty = true;
        Cursor cursor = queryByGidAndType(download.gid);
        try {
            // Built before the branch so the update and the insert paths report through the same
            // completion object.
            final DownloadCompletionTask ef = new DownloadCompletionTask(this,download, notify);
            // A null cursor is treated like no match, so the record is inserted.
            if (cursor != null && cursor.getCount() != 0) {
                dirty = true;
                this.runTask(new UpdateDownloadTask(this,download, 1), ef);
            } else {
                InsertDownloadTask cp = new InsertDownloadTask(this,download, notify);
                // Synchronized so the existence check and the choice between update and insert are
                // made by one caller at a time.
                if (async) {
                    this.runTask(cp, ef);
                } else {
                    this.runTask(cp, null);
                    ef.onResult();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    /**
     * Same selection as getRecentDownloads, booktype 1 and a negative download_id, but with no
     * ordering and no limit, so row order is whatever SQLite returns.
     */
    public ArrayList<OnlineBookInfo> getAllDownloads2() {
        ArrayList<OnlineBookInfo> downloadItems = new ArrayList<OnlineBookInfo>();
        Cursor cursor = null;
        SQLiteDatabase sqliteDatabase = null;
        try {
            sqliteDatabase = dbHelper.getReadableDatabase();
            StringBuilder allseach = new StringBuilder();
            allseach.append(BookColumn.gid.name() + ",")
                    .append(BookColumn.bookcoverurl.name() + ",")
                    .append(BookColumn.bookname.name() + ",")
                    .append(BookColumn.booknewchapter.name() + ",")
                    .append(BookColumn.bookupdatetime.name() + ",")
                    .append(BookColumn.viewposition.name() + ",")
                    .append(BookColumn.booksrc.name() + ",")
                    .append(BookColumn.bookreadtime.name() + ",")
                    .append(BookColumn.bookaccesstime.name() + ",")
                    .append(BookColumn.bookneednew.name() + ",")
                    .append(BookColumn.booktype.name() + ",")
                    .append(BookColumn.contenttype.name() + ",")
                    .append(BookColumn.download_id.name() + ",")
                    .append(BookColumn.bookcurrentchapter.name() + ",")
                    .append(BookColumn.operatetime.name() + ",")
                    .append(BookColumn.currentcid.name() + ",")
                    .append(BookColumn.viewprogress.name() + ",")
                    .append(BookColumn.bookauthor.name() + ",")
                    .append("extra1");
            sqliteDatabase.beginTransaction();

            cursor = sqliteDatabase.rawQuery(
                    "select " + allseach.toString() + " from " + "searchboxdownload" + " where "
                            + BookColumn.booktype.name() + " = ?" + " and "
                            + BookColumn.download_id.name() + " < 0" + getExtraWhereClause(),
                    new String[] { String.valueOf(1) });

            // Skipped on SQLException, so cursor stays null and an empty list is returned.
            sqliteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDatabase != null) {
                sqliteDatabase.endTransaction();
            }
        }
        try {
            if (cursor != null && cursor.getCount() > 0) {
                int gidIndex = cursor.getColumnIndex(BookColumn.gid.name());
                int booklogourlIndex = cursor.getColumnIndex(BookColumn.bookcoverurl
                        .name());
                int booknameIndex = cursor.getColumnIndex(BookColumn.bookname.name());
                int newestChapterNameIndex = cursor
                        .getColumnIndex(BookColumn.booknewchapter.name());
                int lastUpdateTimeIndex = cursor
                        .getColumnIndex(BookColumn.bookupdatetime.name());
                int postionIndex = cursor.getColumnIndex(BookColumn.viewposition.name());
                int booksrcIndex = cursor.getColumnIndex(BookColumn.booksrc.name());
                int readtimeIndex = cursor.getColumnIndex(BookColumn.bookreadtime.name());
                int accesstimeIndex = cursor.getColumnIndex(BookColumn.bookaccesstime
                        .name());
                int neednewIndex = cursor.getColumnIndex(BookColumn.bookneednew.name());
                int booktypetypeIndex = cursor.getColumnIndex(BookColumn.booktype.name());
                int contenttypeIndex = cursor.getColumnIndex(BookColumn.contenttype
                        .name());
                int download_idIndex = cursor.getColumnIndex(BookColumn.download_id
                        .name());
                int newestcidIndex = cursor.getColumnIndex(BookColumn.bookcurrentchapter
                        .name());
                int operatetimeIndex = cursor.getColumnIndex(BookColumn.operatetime
                        .name());
                int currentcidIndex = cursor.getColumnIndex(BookColumn.currentcid.name());
                int viewprogressIndex = cursor.getColumnIndex(BookColumn.viewprogress
                        .name());
                int bookauthorIndex = cursor.getColumnIndex(BookColumn.bookauthor.name());
                int extra1Index = cursor.getColumnIndex("extra1");
                cursor.moveToFirst();
                do {
                    long gid = cursor.getLong(gidIndex);
                    String booklogourl = cursor.getString(booklogourlIndex);
                    String bookname = cursor.getString(booknameIndex);
                    String newestnewname = cursor.getString(newestChapterNameIndex);
                    long lastUpdateTime = cursor.getLong(lastUpdateTimeIndex);
                    String currentchapter = cursor.getString(postionIndex);
                    String booksrc = cursor.getString(booksrcIndex);
                    long readtime = cursor.getLong(readtimeIndex);
                    long accesstime = cursor.getLong(accesstimeIndex);
                    int neednew = cursor.getInt(neednewIndex);
                    int booktype = cursor.getInt(booktypetypeIndex);
                    int contenttype = cursor.getInt(contenttypeIndex);
                    long download_id = cursor.getLong(download_idIndex);
                    String newestcid = cursor.getString(newestcidIndex);
                    long operatetime = cursor.getLong(operatetimeIndex);
                    String currentcid = cursor.getString(currentcidIndex);
                    float viewprogress = cursor.getFloat(viewprogressIndex);
                    String author = cursor.getString(bookauthorIndex);
                    String currentcidindex = cursor.getString(extra1Index);
                    OnlineBookInfo book = new OnlineBookInfo(gid, booklogourl, bookname,
                            newestnewname, lastUpdateTime, currentchapter, booksrc,
                            readtime, accesstime, neednew, booktype, contenttype,
                            download_id, newestcid, operatetime, currentcid, viewprogress,
                            author, currentcidindex);
                    downloadItems.add(book);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            if (Config.isDebug) {
            e.printStackTrace();
            }
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return downloadItems;
    }
		
	/**
	 * Stamps the stored record with operation "del" and the current time before queuing the
	 * delete, so the callback receives the stamped record.
	 */
	public void markDeleted(long gid, boolean notify, boolean removeSource) {
		dirty = true;
		OnlineBookInfo download = getDownloadItem(gid, false);
		if (download != null) {
			download.operation = "del";
			download.operateTime = System.currentTimeMillis();
		}
		// The delete task is queued even when no record is found for gid; the callback then gets
		// null.
		DeleteCallback callback = new DeleteCallback(this, notify, download);
		runTask(new DeleteDownloadTask(this, gid, removeSource), callback);
	}
}
