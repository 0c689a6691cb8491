package com.lanmelor;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import java.util.ArrayList;
import reader.app.data.db.download.DownloadColumns;

/**
 * Reads rows of the download tables into DownloadInfo and BookRecord objects. dbHelper must be
 * assigned before the search-box path of getDownloadItem or loadDownloadRecord runs. Each method
 * closes its cursor before returning.
 */
public class BookDatabase2 {
	public SQLiteOpenHelper dbHelper;

	/**
	 * Lists the bookshelf rows. Type 1 rows are always listed. Type 2 rows are listed under the
	 * rule below, and every other type is skipped. Any exception while reading stops the loop and
	 * returns the rows collected so far, so a failure gives a short list, not an error.
	 */
	public ArrayList<DownloadInfo> getAllDownloads() {
		ArrayList<DownloadInfo> downloadList = new ArrayList<DownloadInfo>();
		// This call is outside the try, so an exception thrown here reaches the caller instead of
		// giving an empty list.
		Cursor c = queryAllCursor();
		try {
			if (c != null && c.getCount() > 0) {
				// Column indexes are looked up once, before the loop, and reused for every row.
				int gidIndex = c.getColumnIndex(DownloadColumns.gid.name());
				int booktypeIndex = c
						.getColumnIndex(DownloadColumns.booktype.name());
				int currentcidIndex = c
						.getColumnIndex(DownloadColumns.currentcid.name());
				int bookcurrentchapterIndex = c
						.getColumnIndex(DownloadColumns.bookcurrentchapter
								.name());
				int viewpositionIndex = c.getColumnIndex(DownloadColumns.viewposition
						.name());
				int bookneednewIndex = c.getColumnIndex(DownloadColumns.bookneednew
						.name());
				int bookreadtimeIndex = c
						.getColumnIndex(DownloadColumns.bookreadtime.name());
				int chapterprogressIndex = c
						.getColumnIndex(DownloadColumns.chapterprogress.name());
				int viewprogressIndex = c.getColumnIndex(DownloadColumns.viewprogress
						.name());
				int operatestatusIndex = c
						.getColumnIndex(DownloadColumns.operatestatus.name());
				int operatetimeIndex = c
						.getColumnIndex(DownloadColumns.operatetime.name());

				// getCount() > 0 was checked above, so moveToFirst lands on a real row and the
				// do/while reads at least one.
				c.moveToFirst();
				do {
					DownloadInfo downloadInfo = new DownloadInfo();
					downloadInfo.gid = c.getLong(gidIndex);
					downloadInfo.booktype = c.getInt(booktypeIndex);
					downloadInfo.currentCid = c.getString(currentcidIndex);
					downloadInfo.currentChapter = c
							.getString(bookcurrentchapterIndex);
					downloadInfo.viewPosition = c.getString(viewpositionIndex);
					downloadInfo.bookNeedNew = c.getInt(bookneednewIndex);
					downloadInfo.bookReadTime = c.getLong(bookreadtimeIndex);
					downloadInfo.chapterProgress = c
							.getFloat(chapterprogressIndex);
					downloadInfo.viewProgress = c.getFloat(viewprogressIndex);
					downloadInfo.operateStatus = c.getString(operatestatusIndex);
					downloadInfo.operateTime = c.getLong(operatetimeIndex);
					if (downloadInfo.booktype == 1) {
						downloadList.add(downloadInfo);
					} else if (downloadInfo.booktype == 2) {
						// type 2 entries are only listed when marked "del" and not yet expired
						if (!TextUtils.equals(downloadInfo.operateStatus, "del")) {
							continue;
						}
						if (BookDeadlineManager.getDeadlineManager()
								.isExpired(downloadInfo.gid)) {
							continue;
						}
						downloadList.add(downloadInfo);
					}
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			if (AppEnvironment.isDebug) {
				e.printStackTrace();
			}
		} finally {
			CursorUtils.closeCursor(c);
		}

		return downloadList;
	}

	/**
	 * Returns null when no row matches or the query fails. If reading fails partway, the object is
	 * already created, so it is returned with only the fields set before the failure. Only the
	 * first matching row is used.
	 */
	public DownloadInfo getDownloadItem(long gid, boolean isSearchBox) {
		DownloadInfo downloadInfo = null;
		Cursor c = null;
		if (isSearchBox) {
			SQLiteDatabase db = null;
			try {
				db = dbHelper.getReadableDatabase();
				db.beginTransaction();
				// Search-box lookups read searchboxdownload and accept any booktype of 0 or more.
				// gid is bound as a parameter instead of concatenated. getSearchSuffix() is
				// appended right after ">=0 ", so its text continues the WHERE clause.
				c = db.rawQuery("select * from searchboxdownload"
						+ " where " + DownloadColumns.gid.name()
						+ " = ? AND "+DownloadColumns.booktype.name()+" >=0 "  + getSearchSuffix(),
						new String[] { String.valueOf(gid) });
				db.setTransactionSuccessful();
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		} else {
			c = queryByGidAndType(gid);
		}

		try {
			if (c != null && c.getCount() > 0) {
				int gidIndex = c.getColumnIndex(DownloadColumns.gid.name());
				int booktypeIndex = c
						.getColumnIndex(DownloadColumns.booktype.name());
				int bookcoverurlIndex = c
						.getColumnIndex(DownloadColumns.bookcoverurl.name());
				int booknameIndex = c
						.getColumnIndex(DownloadColumns.bookname.name());
				int bookneednewtimeIndex = c
						.getColumnIndex(DownloadColumns.bookneednewtime.name());
				int booknewchapterIndex = c
						.getColumnIndex(DownloadColumns.booknewchapter.name());
				int bookupdatetimeIndex = c
						.getColumnIndex(DownloadColumns.bookupdatetime.name());
				int viewpositionIndex = c.getColumnIndex(DownloadColumns.viewposition
						.name());
				int booksrcIndex = c.getColumnIndex(DownloadColumns.booksrc.name());
				int bookdownloadinfoIndex = c
						.getColumnIndex(DownloadColumns.bookdownloadinfo.name());
				int isReadIndex = c.getColumnIndex(DownloadColumns.is_read.name());
				int viewProgressIndex = c
						.getColumnIndex(DownloadColumns.viewprogress.name());
				int bookauthorIndex = c
						.getColumnIndex(DownloadColumns.bookauthor.name());
				int bookneednewIndex = c
						.getColumnIndex(DownloadColumns.bookneednew.name());
				int bookcurrentchapterIndex = c
						.getColumnIndex(DownloadColumns.bookcurrentchapter
								.name());
				int bookreadtimeIndex = c
						.getColumnIndex(DownloadColumns.bookreadtime.name());
				int bookaccesstimeIndex = c
						.getColumnIndex(DownloadColumns.bookaccesstime.name());
				int lastcidIndex = c
						.getColumnIndex(DownloadColumns.lastcid.name());
				int lastchapterIndex = c
						.getColumnIndex(DownloadColumns.lastchapter.name());
				int attachmentIndex = c
						.getColumnIndex(DownloadColumns.attachment.name());
				int bookfreeIndex = c
						.getColumnIndex(DownloadColumns.bookfree.name());
				int txtidIndex = c
						.getColumnIndex(DownloadColumns.txtid.name());
				int autobuyIndex = c
						.getColumnIndex(DownloadColumns.autobuy.name());
				int uidIndex = c
						.getColumnIndex(DownloadColumns.uid.name());
				int operatestatusIndex = c
						.getColumnIndex(DownloadColumns.operatestatus.name());
				int operatetimeIndex = c
						.getColumnIndex(DownloadColumns.operatetime.name());
				int currentcidIndex = c
						.getColumnIndex(DownloadColumns.currentcid.name());
				int chapterprogressIndex = c
						.getColumnIndex(DownloadColumns.chapterprogress.name());
				int contenttypeIndex = c
						.getColumnIndex(DownloadColumns.contenttype.name());
				int downloadIdIndex = c
						.getColumnIndex(DownloadColumns.download_id.name());
				// remark is read from the raw column name "extra1", not from a DownloadColumns
				// constant.
				int remarkIndex = c
						.getColumnIndex("extra1");

				c.moveToFirst();
				downloadInfo = new DownloadInfo();
				downloadInfo.gid = c.getLong(gidIndex);
				downloadInfo.booktype = c.getInt(booktypeIndex);
				downloadInfo.bookName = c.getString(booknameIndex);
				downloadInfo.bookNeedNewTime = c.getInt(bookneednewtimeIndex);
				downloadInfo.bookNewChapter = c.getString(booknewchapterIndex);
				downloadInfo.bookCoverUrl = c.getString(bookcoverurlIndex);
				downloadInfo.bookUpdateTime = c.getLong(bookupdatetimeIndex);
				downloadInfo.novelSrc = c.getString(booksrcIndex);
				downloadInfo.viewPosition = c.getString(viewpositionIndex);
				// This flag is inverted: a stored is_read of 1 gives isRead false, and any other
				// value gives true. loadDownloadRecord maps it the same way.
				downloadInfo.isRead = !(c.getInt(isReadIndex) == 1);
				downloadInfo.viewProgress = c.getFloat(viewProgressIndex);
				downloadInfo.bookAuthor = c.getString(bookauthorIndex);
				downloadInfo.bookNeedNew = c.getInt(bookneednewIndex);
				downloadInfo.currentChapter = c
						.getString(bookcurrentchapterIndex);
				downloadInfo.bookReadTime = c.getLong(bookreadtimeIndex);
				downloadInfo.bookAccessTime = c.getLong(bookaccesstimeIndex);
				downloadInfo.downloadInfo = c.getString(bookdownloadinfoIndex);
				downloadInfo.lastCid = c.getString(lastcidIndex);
				downloadInfo.lastChapter = c.getString(lastchapterIndex);

				downloadInfo.attachment = c.getString(attachmentIndex);
				downloadInfo.bookFree = c.getString(bookfreeIndex);
				downloadInfo.txtId = c.getString(txtidIndex);
				downloadInfo.downloadUrl = c.getString(autobuyIndex);
				downloadInfo.uid = c.getString(uidIndex);
				
				downloadInfo.operateStatus = c.getString(operatestatusIndex);
				downloadInfo.operateTime = c.getLong(operatetimeIndex);
				downloadInfo.currentCid = c.getString(currentcidIndex);
				downloadInfo.chapterProgress = c
						.getFloat(chapterprogressIndex);
				downloadInfo.contentType = c.getInt(contenttypeIndex);
				
				downloadInfo.downloadId = c.getLong(downloadIdIndex);
				downloadInfo.remark = c.getString(remarkIndex);
			}
		} catch (Exception e) {
			if (AppEnvironment.isDebug) {
				e.printStackTrace();
			}
		} finally {
			CursorUtils.closeCursor(c);
		}
		return downloadInfo;
	}

	/**
	 * Never returns null. When no row matches or the query fails, the result is a fresh BookRecord
	 * with default field values. Callers must tell "not found" apart by its fields.
	 */
	public BookRecord loadDownloadRecord(long gid) {
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getReadableDatabase();
			db.beginTransaction();
			StringBuilder builder = new StringBuilder();
			builder.append("select * from searchboxdownload");
			builder.append(" where ");
			builder.append(DownloadColumns.gid.name());
			// Matches rows of booktype 0, or rows of booktype 1 whose download_id is 0 or more.
			// For example, gid 5 with booktype 1 and download_id -1 is not matched, so an empty
			// record comes back.
			builder.append(" = ? and (");
			builder.append(DownloadColumns.booktype.name());
			builder.append(" =");
			builder.append(0);
			builder.append(" or (");
			builder.append(DownloadColumns.booktype.name());
			builder.append(" = ");
			builder.append(1);
			builder.append(" and ");
			builder.append(DownloadColumns.download_id.name());
			builder.append(" >= 0))");
			// The suffix follows the closing parenthesis with no separator added, so any text it
			// returns must supply its own leading space.
			builder.append(getSearchSuffix());
			cursor = db.rawQuery(builder.toString(), new String[] { String
					.valueOf(gid) });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}

		// The record is created before the cursor is checked, which is what makes the empty-record
		// result possible.
		BookRecord record = new BookRecord();
		try {
			if (cursor != null && cursor.getCount() > 0) {
				int gidIndex = cursor.getColumnIndex(DownloadColumns.gid.name());
				int booktypeIndex = cursor.getColumnIndex(DownloadColumns.booktype
						.name());
				int bookcoverurlIndex = cursor
						.getColumnIndex(DownloadColumns.bookcoverurl.name());
				int booknameIndex = cursor.getColumnIndex(DownloadColumns.bookname
						.name());
				int bookneednewtimeIndex = cursor
						.getColumnIndex(DownloadColumns.bookneednewtime.name());
				int booknewchapterIndex = cursor
						.getColumnIndex(DownloadColumns.booknewchapter.name());
				int bookupdatetimeIndex = cursor
						.getColumnIndex(DownloadColumns.bookupdatetime.name());
				int viewpositionIndex = cursor
						.getColumnIndex(DownloadColumns.viewposition.name());
				int isReadIndex = cursor
						.getColumnIndex(DownloadColumns.is_read.name());
				int viewProgressIndex = cursor
						.getColumnIndex(DownloadColumns.viewprogress.name());
				int bookauthorIndex = cursor
						.getColumnIndex(DownloadColumns.bookauthor.name());
				int bookreadtimeIndex = cursor
						.getColumnIndex(DownloadColumns.bookreadtime.name());
				int bookaccesstimeIndex = cursor
						.getColumnIndex(DownloadColumns.bookaccesstime.name());
				int lastcidIndex = cursor
						.getColumnIndex(DownloadColumns.lastcid.name());
				int lastchapterIndex = cursor
						.getColumnIndex(DownloadColumns.lastchapter.name());
				int downloaoIdIndex = cursor
						.getColumnIndex(DownloadColumns.download_id.name());
				int attachmentIndex = cursor
						.getColumnIndex(DownloadColumns.attachment.name());
				int bookfreeIndex = cursor
						.getColumnIndex(DownloadColumns.bookfree.name());
				int txtidIndex = cursor.getColumnIndex(DownloadColumns.txtid
						.name());
				int uidIndex = cursor.getColumnIndex(DownloadColumns.uid.name());
				int operatestatusIndex = cursor
						.getColumnIndex(DownloadColumns.operatestatus.name());
				int operatetimeIndex = cursor
						.getColumnIndex(DownloadColumns.operatetime.name());
				int currentcidIndex = cursor
						.getColumnIndex(DownloadColumns.currentcid.name());
				int chapterprogressIndex = cursor
						.getColumnIndex(DownloadColumns.chapterprogress.name());
				// Only the first row is read, even if several rows share this gid.
				cursor.moveToFirst();
				record.gid = cursor.getLong(gidIndex);
				record.booktype = cursor
						.getInt(booktypeIndex);
				record.bookCoverUrl = cursor
						.getString(bookcoverurlIndex);
				record.bookName = cursor
						.getString(booknameIndex);
				record.bookNeedNewTime = cursor
						.getInt(bookneednewtimeIndex);
				record.bookNewChapter = cursor
						.getString(booknewchapterIndex);
				record.bookUpdateTime = cursor
						.getLong(bookupdatetimeIndex);
				record.viewPosition = cursor
						.getString(viewpositionIndex);
				record.isRead = !(cursor.getInt(isReadIndex) == 1);
				record.viewProgress = cursor
						.getFloat(viewProgressIndex);
				record.bookAuthor = cursor
						.getString(bookauthorIndex);
				record.bookReadTime = cursor
						.getLong(bookreadtimeIndex);
				record.bookAccessTime = cursor
						.getLong(bookaccesstimeIndex);
				record.lastCid = cursor.getString(lastcidIndex);
				record.lastChapter = cursor
						.getString(lastchapterIndex);
				record.downloadId = cursor.getLong(downloaoIdIndex);
				record.attachment = cursor.getString(attachmentIndex);
				record.bookFree = cursor.getString(bookfreeIndex);
				record.txtId = cursor.getString(txtidIndex);
				record.uid = cursor.getString(uidIndex);
				record.operateStatus = cursor.getString(operatestatusIndex);
				record.operateTime = cursor.getLong(operatetimeIndex);
				record.currentCid = cursor.getString(currentcidIndex);
				record.chapterProgress = cursor
						.getFloat(chapterprogressIndex);
			}
		} catch (Exception e) {
			if (AppEnvironment.isDebug) {
				e.printStackTrace();
			}
		} finally {
			CursorUtils.closeCursor(cursor);
		}
		return record;
	}
}
