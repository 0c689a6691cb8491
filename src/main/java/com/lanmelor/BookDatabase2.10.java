package com.lanmelor;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lanmelor.novel.shelf.data.db.table.BookColumn;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the searchboxdownload book table into BookRecord and DownloadInfo objects, and queues
 * updates to it as asynchronous tasks.
 */
public class BookDatabase2 {
	
	public static BookDatabase2 instance;
	public List<Cursor> cursors = new ArrayList<Cursor>();
	/**
	 * Set to true by removeBooks and updateProgress before their updates are queued.
	 */
	public boolean dirty = false;
	public SQLiteOpenHelper dbHelper;
	
	public final List<BookInfo2> readBookList(String selection,
			String[] selectionArgs) {
		List<BookInfo2> downloads = new ArrayList<BookInfo2>();
		Cursor cur = queryCursor(selection, selectionArgs);

		try {
			if (cur != null) {
				// The count check matters because the do-while reads a row before testing
				// moveToFirst. An empty cursor would throw on that first read, so here it yields
				// an empty list instead.
				if (cur.getCount() > 0) {
					int startIdColumn = cur.getColumnIndex(BookColumn.gid.name());
					int typeColumn = cur.getColumnIndex(BookColumn.booktype.name());
					int coverColumn = cur.getColumnIndex(BookColumn.bookcoverurl.name());
					int nameColumn = cur.getColumnIndex(BookColumn.bookname.name());
					int needNewTimeColumn = cur.getColumnIndex(BookColumn.bookneednewtime.name());
					int newChapterColumn = cur.getColumnIndex(BookColumn.booknewchapter.name());
					int updateTimeColumn = cur.getColumnIndex(BookColumn.bookupdatetime.name());
					int viewPositionColumn = cur.getColumnIndex(BookColumn.viewposition.name());
					int bookSrcColumn = cur.getColumnIndex(BookColumn.booksrc.name());
					int downloadInfoColumn = cur.getColumnIndex(BookColumn.bookdownloadinfo.name());
					int isReadColumn = cur.getColumnIndex(BookColumn.is_read.name());
					int viewProgressColumn = cur.getColumnIndex(BookColumn.viewprogress.name());
					int bookAuthorColumn = cur.getColumnIndex(BookColumn.bookauthor.name());
					int bookNeedNewColumn = cur.getColumnIndex(BookColumn.bookneednew.name());
					int bookCurrentChapterColumn = cur.getColumnIndex(BookColumn.bookcurrentchapter.name());
					int bookReadtimeColumn = cur.getColumnIndex(BookColumn.bookreadtime.name());
					int bookAccesstimeColumn = cur.getColumnIndex(BookColumn.bookaccesstime.name());
					int lastCidColumn = cur.getColumnIndex(BookColumn.lastcid.name());
					int lastChapterColumn = cur.getColumnIndex(BookColumn.lastchapter.name());
					int attachmentColumn = cur.getColumnIndex(BookColumn.attachment.name());
					int bookFreeColumn = cur.getColumnIndex(BookColumn.bookfree.name());
					int txtIdColumn = cur.getColumnIndex(BookColumn.txtid.name());
					int uidColumn = cur.getColumnIndex(BookColumn.uid.name());
					int operateStatusColumn = cur.getColumnIndex(BookColumn.operatestatus.name());
					int operateTimeColumn = cur.getColumnIndex(BookColumn.operatetime.name());
					int currentCidColumn = cur.getColumnIndex(BookColumn.currentcid.name());
					int chapterProgressColumn = cur.getColumnIndex(BookColumn.chapterprogress.name());
					boolean isSearch;
					cur.moveToFirst();
					do {
						isSearch = false;
						int bookType = cur.getInt(typeColumn);
						// Type 0 rows become BookRecord. Every other type becomes DownloadInfo,
						// which also reads booksrc and bookcurrentchapter.
						if(bookType == 0){
							isSearch = true;
						}
						BookInfo2 info2 = null;
						if (isSearch) {
							long gid = cur.getLong(startIdColumn);
							String bookName = cur.getString(nameColumn);
							long bookNeedNewTime = cur.getInt(needNewTimeColumn);
							String bookNewChapter = cur.getString(newChapterColumn);
							String searchBtnUrl = cur.getString(coverColumn);
							long bookUpdateTime = cur.getLong(updateTimeColumn);
							String viewPosition = cur.getString(viewPositionColumn);
							int isRead = cur.getInt(isReadColumn);
							Float viewProgress = cur.getFloat(viewProgressColumn);
							String bookAuthor = cur.getString(bookAuthorColumn);
							int bookNeedNew = cur.getInt(bookNeedNewColumn);
							long bookReadTime = cur.getLong(bookReadtimeColumn);
							long bookAccessTime = cur.getLong(bookAccesstimeColumn);
							String bookDownloadInfo = cur.getString(downloadInfoColumn);
							String lastCid = cur.getString(lastCidColumn);
							String lastChapter = cur.getString(lastChapterColumn);
							String attachment = cur.getString(attachmentColumn);
							String bookFree = cur.getString(bookFreeColumn);
							String txtId = cur.getString(txtIdColumn);
							String uid = cur.getString(uidColumn);
							String operateStatus = cur.getString(operateStatusColumn);
							long operateTime = cur.getLong(operateTimeColumn);
							String currentCid = cur.getString(currentCidColumn);
							float chapterProgress = cur.getFloat(chapterProgressColumn);
							// The read flag is true for any is_read value except 1, including 0
							// and a NULL column, which getInt reads as 0.
							info2 = new BookRecord(gid, bookType, bookName, bookNeedNewTime, bookNewChapter, searchBtnUrl, 
									bookUpdateTime, viewPosition, isRead != 1, viewProgress, bookAuthor, bookNeedNew,
									bookReadTime, bookAccessTime, bookDownloadInfo,
									lastCid, lastChapter, attachment, bookFree, txtId, uid, operateStatus, operateTime, currentCid, chapterProgress);
						}
						else{
							long gid = cur.getLong(startIdColumn);
							String bookName = cur.getString(nameColumn);
							long bookNeedNewTime = cur.getInt(needNewTimeColumn);
							String bookNewChapter = cur.getString(newChapterColumn);
							String searchBtnUrl = cur.getString(coverColumn);
							long bookUpdateTime = cur.getLong(updateTimeColumn);
							String src = cur.getString(bookSrcColumn);
							String viewPosition = cur.getString(viewPositionColumn);
							int isRead = cur.getInt(isReadColumn);
							Float viewProgress = cur.getFloat(viewProgressColumn);
							String bookAuthor = cur.getString(bookAuthorColumn);
							int bookNeedNew = cur.getInt(bookNeedNewColumn);
							String currentChapter = cur.getString(bookCurrentChapterColumn);
							long bookReadTime = cur.getLong(bookReadtimeColumn);
							long bookAccessTime = cur.getLong(bookAccesstimeColumn);
							String bookDownloadInfo = cur.getString(downloadInfoColumn);
							String lastCid = cur.getString(lastCidColumn);
							String lastChapter = cur.getString(lastChapterColumn);
							String attachment = cur.getString(attachmentColumn);
							String bookFree = cur.getString(bookFreeColumn);
							String txtId = cur.getString(txtIdColumn);
							String uid = cur.getString(uidColumn);
							String operateStatus = cur.getString(operateStatusColumn);
							long operateTime = cur.getLong(operateTimeColumn);
							String currentCid = cur.getString(currentCidColumn);
							float chapterProgress = cur.getFloat(chapterProgressColumn);
							info2 = new DownloadInfo(gid, 
									bookType, bookName, 
									bookNeedNewTime,
									bookNewChapter, 
									searchBtnUrl,
									bookUpdateTime, 
									src,
									viewPosition, 
									isRead != 1, 
									viewProgress,
									bookAuthor,
									bookNeedNew,
									currentChapter,
									bookReadTime, 
									bookAccessTime,
									bookDownloadInfo,
									lastCid,
									lastChapter,
									attachment,
									bookFree,
									txtId,
									uid,
									operateStatus,
									operateTime,
									currentCid,
									chapterProgress);
						}
						downloads.add(info2);
					} while (cur.moveToNext());
				}
			}
		} catch (Exception e) {
			if(AppEnvironment.isDebug)
				e.printStackTrace();
		} finally {
			// The cursor is closed on every path, so callers get only the list and never a live
			// cursor.
			CursorUtils.closeCursor(cur);
		}

		return downloads;
	}

	/**
	 * Returns an open cursor over book types 0, 1 and 2 that the caller must close. Returns null
	 * if the query throws SQLException.
	 */
	public final Cursor queryPostData() {
		SQLiteDatabase db = null;
		Cursor cur = null;
		try {
			db = dbHelper.getReadableDatabase();
			db.beginTransaction();
			Logger2.logInfo("NovelCloudSync", "start query postdata for cloud sync: " + System.currentTimeMillis());
			// sortClause() is appended with no separator, so its text must begin with a space or
			// be empty. Otherwise it runs into the closing parenthesis.
			cur = db.rawQuery("select * from searchboxdownload"
					+ " where "
					+ BookColumn.booktype.name()
					+ " in ( "
					+ 0
					+ ","
					+ 1
					+ ","
					+ 2
					+ ")"
					+ sortClause(), null);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
		return cur;
	}

	/**
	 * Builds one DownloadInfo per row of queryBooks2(), whatever its type. An empty or null cursor
	 * gives an empty list.
	 */
	public ArrayList<DownloadInfo> queryDownloadList() {
		ArrayList<DownloadInfo> downloads = new ArrayList<DownloadInfo>();
		Cursor cur = queryBooks2();

		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					int startIdColumn = cur.getColumnIndex(BookColumn.gid.name());
					int coverColumn = cur.getColumnIndex(BookColumn.bookcoverurl.name());
					int nameColumn = cur.getColumnIndex(BookColumn.bookname.name());
					int needNewTimeColumn = cur.getColumnIndex(BookColumn.bookneednewtime.name());
					int newChapterColumn = cur.getColumnIndex(BookColumn.booknewchapter.name());
					int updateTimeColumn = cur.getColumnIndex(BookColumn.bookupdatetime.name());
					int viewPositionColumn = cur.getColumnIndex(BookColumn.viewposition.name());
					int src = cur.getColumnIndex(BookColumn.booksrc.name());
					int bookReadtimeColumn = cur.getColumnIndex(BookColumn.bookreadtime.name());
					int bookAccesstimeColumn = cur.getColumnIndex(BookColumn.bookaccesstime.name());
					int bookNeedNewColumn = cur.getColumnIndex(BookColumn.bookneednew.name());
					int typeColumn = cur.getColumnIndex(BookColumn.booktype.name());
					int bookFreeColumn = cur.getColumnIndex(BookColumn.bookfree.name());
					int txtIdColumn = cur.getColumnIndex(BookColumn.txtid.name());
					int autoBuyColumn = cur.getColumnIndex(BookColumn.autobuy.name());
					int uidColumn = cur.getColumnIndex(BookColumn.uid.name());
					int operateStatusColumn = cur.getColumnIndex(BookColumn.operatestatus.name());
					int operateTimeColumn = cur.getColumnIndex(BookColumn.operatetime.name());
					int currentCidColumn = cur.getColumnIndex(BookColumn.currentcid.name());
					int chapterProgressColumn = cur.getColumnIndex(BookColumn.chapterprogress.name());
					int viewProgressColumn = cur.getColumnIndex(BookColumn.viewprogress.name());
					int contentTypeColumn = cur.getColumnIndex(BookColumn.contenttype.name());
					// "extra1" is looked up by literal name rather than through BookColumn.
					int extraColumn1 = cur.getColumnIndex("extra1");
					int currentChapterColumn = cur.getColumnIndex(BookColumn.bookcurrentchapter.name());
					int bookAuthorColumn = cur.getColumnIndex(BookColumn.bookauthor.name());
					cur.moveToFirst();
					do {
						long gid = cur.getLong(startIdColumn);
						String searchBtnUrl = cur.getString(coverColumn);
						String bookName = cur.getString(nameColumn);
						long bookNeedNewTime = cur.getLong(needNewTimeColumn);
						String bookNewChapter = cur.getString(newChapterColumn);
						long bookUpdateTime = cur.getLong(updateTimeColumn);
						String viewPosition = cur.getString(viewPositionColumn);
						String bookSrc = cur.getString(src);
						long bookReadTime = cur.getLong(bookReadtimeColumn);
						long bookAccessTime = cur.getLong(bookAccesstimeColumn);
						int bookNeedNew = cur.getInt(bookNeedNewColumn);
						int type = cur.getInt(typeColumn);
						String bookFree = cur.getString(bookFreeColumn);
						String txtId = cur.getString(txtIdColumn);
						String autoBuy = cur.getString(autoBuyColumn);
						String uid = cur.getString(uidColumn);
						String operateStatus = cur.getString(operateStatusColumn);
						long operateTime = cur.getLong(operateTimeColumn);
						String currentCid = cur.getString(currentCidColumn);
						float chapterProgress = cur.getFloat(chapterProgressColumn);
						float viewProgress = cur.getFloat(viewProgressColumn);
						int contentType = cur.getInt(contentTypeColumn);
						String extra1 = cur.getString(extraColumn1);
						String currentChapter = cur.getString(currentChapterColumn);
						String author = cur.getString(bookAuthorColumn);
						DownloadInfo info2 = new DownloadInfo(gid, searchBtnUrl,
								bookName, bookNeedNewTime, bookNewChapter,
								bookUpdateTime, viewPosition, bookSrc,
								bookReadTime, bookAccessTime, bookNeedNew,
								type, bookFree, txtId, autoBuy, uid, operateStatus, 
								operateTime, currentCid, chapterProgress, viewProgress, 
								contentType, extra1, currentChapter, author);
						downloads.add(info2);
					} while (cur.moveToNext());
				}
			}
		} catch (Exception e) {
		} finally {
			CursorUtils.closeCursor(cur);
		}

		return downloads;
	}

	public void removeBooks(long gid, long excludeGid) {
			// The flag is set before the change is queued, and executeAsync means the rows may
			// still be unchanged when this returns.
			dirty = true;
			StringBuilder builder = new StringBuilder();
			// The parentheses keep the OR inside the gid test, giving "gid=? AND (booktype = 1 OR
			// booktype = 2)". Without them AND binds tighter, and every type-2 row would match
			// whatever its gid.
			builder = SqlBuilder.appendColumn(BookColumn.gid, builder, "=? AND (");
			builder = SqlBuilder.appendCompare(BookColumn.booktype, builder, " = ", 1, " OR ");
			builder = SqlBuilder.appendCompare(BookColumn.booktype, builder, " = ", 2, ")");
			String selection = SqlBuilder.buildWhere(BookDatabase2.this, builder);
			// The single placeholder in the selection is bound to excludeGid, not gid, so the rows
			// matched are those whose gid equals excludeGid. The gid argument goes to the task
			// separately.
			String[] selectionArgs = new String[] {String.valueOf(excludeGid)};

			UpdateByGidTask task = new UpdateByGidTask(this, gid, selection, selectionArgs);
			executeAsync(task, null);
	}

	/**
	 * Updates only type-2 rows with the given gid, through an asynchronous task.
	 */
	public void updateProgress(int currentChapter, String viewPosition,
			String searchBtnUrl, String bookName, long gid, float progress,
			String author) {
			dirty = true;
			StringBuilder builer = new StringBuilder();
			builer = SqlBuilder.appendCompare(BookColumn.booktype, builer, " = ",
					2, " AND ");
			builer = SqlBuilder.appendColumn(BookColumn.gid, builer, "=? ");
			String selection = SqlBuilder.buildWhere(
					BookDatabase2.this, builer);
			String[] selectionArgs = new String[] {
					String.valueOf(gid)
			};

			UpdateInfoTask task = new UpdateInfoTask(this,
					viewPosition, searchBtnUrl, bookName, progress, author,
					selection, selectionArgs);
			executeAsync(task, null);
	}

	/**
	 * Returns an open cursor over book types 0, 1, 4 and 5. The "gid > 0" term drops rows with a
	 * zero or negative gid. The caller must close the cursor, and it is null on SQLException.
	 */
	public Cursor queryDownloads2() {
		Cursor cur = null;
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getReadableDatabase();

			// The transaction is ended in finally whether or not the query succeeded. Without
			// setTransactionSuccessful it is rolled back instead of committed.
			db.beginTransaction();

			cur = db.rawQuery("select * from searchboxdownload"
					+ " where "
					+ BookColumn.booktype.name()
					+ " in ( "
					+ 0
					+ ","
					+ 1
					+ ","
					+ 4
					+ ","
					+ 5
					+ ") "
					+ "AND "
					+ BookColumn.gid.name() + " > 0"
					+ sortClause(), null);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
		return cur;
	}

	/**
	 * Reads through the ContentResolver rather than dbHelper. Only the first matching row is used.
	 * The result is null when there is no match, the column is NULL or the query fails.
	 */
	public synchronized String getExtraInfo(String gid) {
		String extraInfo = null;
		Cursor cur = null;
		try {
			ContentResolver resolver = AppEnvironment.getContext()
					.getContentResolver();
			cur = resolver.query(BookProvider.CONTENT_URI,
					new String[] { "extra_info" }, "_id= ?",
					new String[] { gid }, null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					int columnIndex = cur
							.getColumnIndex("extra_info");
					extraInfo = cur.getString(columnIndex);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CursorUtils.closeCursor(cur);
		}
		return extraInfo;
	}
}
