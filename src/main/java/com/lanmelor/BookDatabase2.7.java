package com.lanmelor;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import bookshelf.bookshelf.data.db.schema.DownloadColumns;

/**
 * The own book and download information database operation class
 *
 */
public class BookDatabase2 {

    /**
     * Shared instance slot; nothing in this class assigns it, so callers must set it before use.
     */
    public static BookDatabase2 instance;
    /**
     * Every mutating method here sets this to true, even when it returns early, and nothing in
     * this class clears it.
     */
    public boolean dirty = false;
    public SQLiteOpenHelper dbHelper;

    /**
     * Add download records to the database
     *
     * @param downloadInfoId id of the downloaded item
     * @param txtId          text id
     */
    public void addDownloadRecord(long downloadInfoId, String uid, String txtId, int resType) {
        // The record is marked changed before any work, so the flag is set even if a later step
        // throws.
        dirty = true;
        final Context ctx = AppEnvironment.getContext();
        String uidLocal = UserSession.updateAccountStatus(ctx, uid, txtId);
        final DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.id = downloadInfoId;
        downloadInfo.type = resType;
        // downloadUrl takes the string returned by updateAccountStatus, not a URL built here.
        downloadInfo.downloadUrl = uidLocal;
        updateBookType(downloadInfo, resType);
        // The pending-sync flag is cleared only when txtId is exactly "0"; a null txtId does not
        // match.
        if (TextUtils.equals("0", txtId)) {
            UserSession.setPendingSync(ctx, String.valueOf(downloadInfoId), false);
        }
    }

    /**
     * Marks the given ids as deleted: rows found in the table are stamped "del" for the callback,
     * and every id is handed to the batch delete task.
     */
    public void removeSelected(List<Long> ids, boolean isUnderAccount, boolean isItemDelete) {
        // Set before the null or empty check, so an empty request still marks the database as
        // changed.
        dirty = true;
        if (ids == null || ids.size() == 0) {
            return;
        }

        final List operateList = new ArrayList<>();

        String[] array = new String[0];

        Map<Long, BookInfo2> remoteRowMap = new HashMap<>();

        // The selection arguments are empty, and no result is narrowed by the given ids here;
        // matching happens in the loop over ids below.
        Cursor cursor = queryCursor(null, array);
        try {
            // rows are only read when there is at least one download book
            if (cursor != null && cursor.getCount() > 0) {
                int bookIdColumn = cursor.getColumnIndex(DownloadColumns.gid.name());
                int bookTypeColumn = cursor.getColumnIndex(DownloadColumns.booktype.name());
                int bookCoverUrlColumn = cursor.getColumnIndex(DownloadColumns.bookcoverurl.name());
                int bookNameColumn = cursor.getColumnIndex(DownloadColumns.bookname.name());
                int bookNeedNewTimeColumn = cursor.getColumnIndex(DownloadColumns.bookneednewtime.name());
                int bookNewChapterColumn = cursor.getColumnIndex(DownloadColumns.booknewchapter.name());
                int bookUpdateTimeColumn = cursor.getColumnIndex(DownloadColumns.bookupdatetime.name());
                int viewPositionColumn = cursor.getColumnIndex(DownloadColumns.viewposition.name());
                int viewSourceColumn = cursor.getColumnIndex(DownloadColumns.booksrc.name());
                int downloadInfoColumn = cursor.getColumnIndex(DownloadColumns.bookdownloadinfo.name());
                int isReadColumn = cursor.getColumnIndex(DownloadColumns.is_read.name());
                int viewProgressColumn = cursor.getColumnIndex(DownloadColumns.viewprogress.name());
                int bookAuthorColumn = cursor.getColumnIndex(DownloadColumns.bookauthor.name());
                int bookNeedNewColumn = cursor.getColumnIndex(DownloadColumns.bookneednew.name());
                int bookCurrentChapterColumn = cursor.getColumnIndex(DownloadColumns.bookcurrentchapter.name());
                int bookReadTimeColumn = cursor.getColumnIndex(DownloadColumns.bookreadtime.name());
                int bookAccessTimeColumn = cursor.getColumnIndex(DownloadColumns.bookaccesstime.name());
                int bookLastCidColumn = cursor.getColumnIndex(DownloadColumns.lastcid.name());
                int bookLastChapterColumn = cursor.getColumnIndex(DownloadColumns.lastchapter.name());
                int downloadAttachmentColumn = cursor.getColumnIndex(DownloadColumns.attachment.name());
                int bookTxtidColumn = cursor.getColumnIndex(DownloadColumns.bookfree.name());
                int downloadTxtidColumn = cursor.getColumnIndex(DownloadColumns.txtid.name());
                int downloadUidColumn = cursor.getColumnIndex(DownloadColumns.uid.name());
                int downloadOperateStatusColumn = cursor.getColumnIndex(DownloadColumns.operatestatus.name());
                int downloadOperateTimeColumn = cursor.getColumnIndex(DownloadColumns.operatetime.name());
                int downloadCurrentCidColumn = cursor.getColumnIndex(DownloadColumns.currentcid.name());
                int downloadChapterProgressColumn = cursor.getColumnIndex(DownloadColumns.chapterprogress.name());

                // Safe only because getCount() > 0 was checked above; on an empty cursor
                // moveToFirst would fail and the do-while would read no valid row.
                cursor.moveToFirst();
                do {
                    long id;
                    BookInfo2 downloadInfo = null;
                    int resType = cursor.getInt(bookTypeColumn);
                    // Book type 0 builds a BookRecord; every other type builds a DownloadInfo. The
                    // BookRecord branch never reads booksrc or bookcurrentchapter.
                    if (resType == 0) {

                        id = cursor.getLong(bookIdColumn);
                        String bookName = cursor.getString(bookNameColumn);
                        // Read with getInt and then widened, so the stored value must fit in an
                        // int.
                        long bookNeedUpdate = cursor.getInt(bookNeedNewTimeColumn);
                        String bookNewestChapter = cursor.getString(bookNewChapterColumn);
                        String bookUrl = cursor.getString(bookCoverUrlColumn);
                        long bookUpdateTime = cursor.getLong(bookUpdateTimeColumn);
                        String viewPosition = cursor.getString(viewPositionColumn);
                        // A stored 1 yields false and any other value yields true; the same
                        // mapping is used in getDownloadsByGid.
                        boolean isRead = cursor.getInt(isReadColumn) != 1;
                        Float viewProgress = cursor.getFloat(viewProgressColumn);
                        String author = cursor.getString(bookAuthorColumn);
                        int eedNew = cursor.getInt(bookNeedNewColumn);
                        long readTime = cursor.getLong(bookReadTimeColumn);
                        long accessTime = cursor.getLong(bookAccessTimeColumn);
                        String downloadInfoStr = cursor.getString(downloadInfoColumn);
                        String lastCid = cursor.getString(bookLastCidColumn);
                        String lastChapterId = cursor.getString(bookLastChapterColumn);
                        String attachment = cursor.getString(downloadAttachmentColumn);
                        // cid comes from the bookfree column, sourceUrl from txtid and coverUrl
                        // from uid; the constructor argument order depends on this mapping.
                        String cid = cursor.getString(bookTxtidColumn);
                        String sourceUrl = cursor.getString(downloadTxtidColumn);
                        String coverUrl = cursor.getString(downloadUidColumn);
                        String operateStatus = cursor.getString(downloadOperateStatusColumn);
                        long operateTime = cursor.getLong(downloadOperateTimeColumn);
                        String downloadCurrentCid = cursor.getString(downloadCurrentCidColumn);
                        float downloadChapterProgress = cursor.getFloat(downloadChapterProgressColumn);
                        downloadInfo = new BookRecord(id, resType, bookName, bookNeedUpdate, bookNewestChapter, bookUrl,
                                bookUpdateTime, viewPosition, isRead, viewProgress,
                                author, eedNew, readTime, accessTime, downloadInfoStr,
                                lastCid, lastChapterId, attachment, cid, sourceUrl,
                                coverUrl, operateStatus, operateTime, downloadCurrentCid,
                                downloadChapterProgress);
                    } else {
                        id = cursor.getLong(bookIdColumn);
                        String bookName = cursor.getString(bookNameColumn);
                        long bookNeedUpdate = cursor.getInt(bookNeedNewTimeColumn);
                        String bookNewestChapter = cursor.getString(bookNewChapterColumn);
                        String bookUrl = cursor.getString(bookCoverUrlColumn);
                        long bookUpdateTime = cursor.getLong(bookUpdateTimeColumn);
                        String downLoadSource = cursor.getString(viewSourceColumn);
                        String viewPosition = cursor.getString(viewPositionColumn);
                        boolean isRead = cursor.getInt(isReadColumn) != 1;
                        Float viewProgress = cursor.getFloat(viewProgressColumn);
                        String author = cursor.getString(bookAuthorColumn);
                        int eedNew = cursor.getInt(bookNeedNewColumn);
                        String currentChapter = cursor.getString(bookCurrentChapterColumn);
                        long readTime = cursor.getLong(bookReadTimeColumn);
                        long accessTime = cursor.getLong(bookAccessTimeColumn);
                        String downloadInfoStr = cursor.getString(downloadInfoColumn);
                        String lastCid = cursor.getString(bookLastCidColumn);
                        String lastChapterId = cursor.getString(bookLastChapterColumn);
                        String attachment = cursor.getString(downloadAttachmentColumn);
                        String cid = cursor.getString(bookTxtidColumn);
                        String sourceUrl = cursor.getString(downloadTxtidColumn);
                        String coverUrl = cursor.getString(downloadUidColumn);
                        String operateStatus = cursor.getString(downloadOperateStatusColumn);
                        long operateTime = cursor.getLong(downloadOperateTimeColumn);
                        String downloadCurrentCid = cursor.getString(downloadCurrentCidColumn);
                        float downloadChapterProgress = cursor.getFloat(downloadChapterProgressColumn);
                        downloadInfo = new DownloadInfo(id, resType, bookName, bookNeedUpdate, bookNewestChapter,
                                bookUrl, bookUpdateTime, downLoadSource, viewPosition, isRead,
                                viewProgress, author, eedNew, currentChapter, readTime,
                                accessTime, downloadInfoStr,
                                lastCid, lastChapterId, attachment, cid, sourceUrl,
                                coverUrl, operateStatus, operateTime, downloadCurrentCid,
                                downloadChapterProgress);
                    }
                    // Keyed by id, so if two rows share a gid the later row replaces the earlier
                    // one.
                    remoteRowMap.put(downloadInfo.id, downloadInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            if (AppEnvironment.isDebug) {
                ex.printStackTrace();
            }
        } finally {
            // Closed in finally, so the cursor is released on the success and failure paths alike.
            CursorUtils.closeCursor(cursor);
        }

        // Ids with no matching row are left out of operateList but are still passed to the batch
        // delete task below.
        for (Long id : ids) {
            BookInfo2 remoteBookInfo = (BookEntry) remoteRowMap.get(id);
            if (remoteBookInfo != null) {
                remoteBookInfo.operateStatus = "del";
                // Each stamped row gets its own current time, so times can differ slightly within
                // one batch.
                remoteBookInfo.operateTime = System.currentTimeMillis();
                operateList.add(remoteBookInfo);
            }
        }

        // The callback gets only the rows found in the table, while the task gets every requested
        // id.
        ListCheckTask callback = new ListCheckTask(this, isUnderAccount, operateList);
        BatchDeleteTask task = new BatchDeleteTask(this, ids, isItemDelete);
        executeTask(task, callback);
    }

    /**
     * Returns download rows of book type 0 or 1 with the given gid; the list is empty, never null,
     * when nothing matches or the query fails.
     */
    public ArrayList<DownloadInfo> getDownloadsByGid(long downloadInfoId) {
        ArrayList<DownloadInfo> ret = new ArrayList<DownloadInfo>();

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            // If this throws an SQLException, db stays null and the finally block skips
            // endTransaction.
            db = dbHelper.getReadableDatabase();
            // Only the query call runs inside the transaction; the cursor is read after
            // endTransaction returns.
            db.beginTransaction();

            String sql;
            StringBuilder sb = new StringBuilder();
            // getOrderClause() is appended right after "= ?", so it must be empty or begin with a
            // space.
            sql = sb.append("select * from searchboxdownload where ")
                    .append(DownloadColumns.booktype.name()).append(" in ( ").append(0)
                    .append(",").append(1)
                    .append(") AND ")
                    .append(DownloadColumns.gid.name()).append(" = ?")
                    .append(getOrderClause()).toString();

            // The gid is bound as a selection argument rather than concatenated into the SQL.
            cursor = db.rawQuery(sql, new String[]{String.valueOf(downloadInfoId)});
            db.setTransactionSuccessful();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }

        try {
            // With no rows the list stays empty, and moveToFirst is reached only when there is at
            // least one row.
            if (cursor != null && cursor.getCount() > 0) {
                final int downloadIdColumn = cursor.getColumnIndex(DownloadColumns.gid.name());
                final int downloadTypeColumn = cursor.getColumnIndex(DownloadColumns.booktype.name());
                final int downloadCoverUrlColumn = cursor.getColumnIndex(DownloadColumns.bookcoverurl.name());
                final int downloadNameColumn = cursor.getColumnIndex(DownloadColumns.bookname.name());
                final int downloadNeedNewTimeColumn = cursor.getColumnIndex(DownloadColumns.bookneednewtime.name());
                final int downloadNewChapterColumn = cursor.getColumnIndex(DownloadColumns.booknewchapter.name());
                final int downloadUpdateTimeColumn = cursor.getColumnIndex(DownloadColumns.bookupdatetime.name());
                final int downloadViewPositionColumn = cursor.getColumnIndex(DownloadColumns.viewposition.name());
                final int downloadViewSourceColumn = cursor.getColumnIndex(DownloadColumns.booksrc.name());
                final int downloadDownloadInfoColumn = cursor.getColumnIndex(DownloadColumns.bookdownloadinfo.name());
                final int downloadIsReadColumn = cursor.getColumnIndex(DownloadColumns.is_read.name());
                final int downloadViewProgressColumn = cursor.getColumnIndex(DownloadColumns.viewprogress.name());
                final int downloadAuthorColumn = cursor.getColumnIndex(DownloadColumns.bookauthor.name());
                final int downloadNeedNewColumn = cursor.getColumnIndex(DownloadColumns.bookneednew.name());
                final int downloadCurrentChapterColumn = cursor.getColumnIndex(DownloadColumns.bookcurrentchapter.name());
                final int downloadReadTimeColumn = cursor.getColumnIndex(DownloadColumns.bookreadtime.name());
                final int downloadDownloadTimeColumn = cursor.getColumnIndex(DownloadColumns.bookaccesstime.name());
                final int downloadLastOfflinecidColumn = cursor.getColumnIndex(DownloadColumns.lastcid.name());
                final int downloadLastReadCidColumn = cursor.getColumnIndex(DownloadColumns.lastchapter.name());
                final int downloadAttachmentColumn = cursor.getColumnIndex(DownloadColumns.attachment.name());
                final int downloadItemIdColumn = cursor.getColumnIndex(DownloadColumns.bookfree.name());
                final int downloadTxtIdColumn = cursor.getColumnIndex(DownloadColumns.txtid.name());
                final int downloadUidColumn = cursor.getColumnIndex(DownloadColumns.uid.name());
                final int downloadOperateStatusColumn = cursor.getColumnIndex(DownloadColumns.operatestatus.name());
                final int downloadOperateTimeColumn = cursor.getColumnIndex(DownloadColumns.operatetime.name());
                final int downloadCurrentCidColumn = cursor.getColumnIndex(DownloadColumns.currentcid.name());
                final int downloadChapterProgressColumn = cursor.getColumnIndex(DownloadColumns.chapterprogress.name());

                cursor.moveToFirst();
                do {
                    DownloadInfo downloadInfo = new DownloadInfo();
                    downloadInfo.id = cursor.getLong(downloadIdColumn);
                    downloadInfo.type = cursor.getInt(downloadTypeColumn);
                    downloadInfo.novelName = cursor.getString(downloadNameColumn);
                    // novelUpdateTime is read from the bookneednewtime column with getInt, so the
                    // value must fit in an int.
                    downloadInfo.novelUpdateTime = cursor.getInt(downloadNeedNewTimeColumn);
                    downloadInfo.latestChapter = cursor.getString(downloadNewChapterColumn);
                    downloadInfo.url = cursor.getString(downloadCoverUrlColumn);
                    downloadInfo.updateTime = cursor.getLong(downloadUpdateTimeColumn);
                    downloadInfo.novelSrc = cursor.getString(downloadViewSourceColumn);
                    downloadInfo.readPosition = cursor.getString(downloadViewPositionColumn);
                    downloadInfo.isRead = cursor.getInt(downloadIsReadColumn) != 1;
                    downloadInfo.viewProgress = cursor.getFloat(downloadViewProgressColumn);
                    downloadInfo.author = cursor.getString(downloadAuthorColumn);
                    downloadInfo.needNew = cursor.getInt(downloadNeedNewColumn);
                    downloadInfo.currentChapter = cursor.getString(downloadCurrentChapterColumn);
                    downloadInfo.readTime = cursor.getLong(downloadReadTimeColumn);
                    downloadInfo.accessTime = cursor.getLong(downloadDownloadTimeColumn);
                    downloadInfo.downloadInfo = cursor.getString(downloadDownloadInfoColumn);
                    downloadInfo.lastCid = cursor.getString(downloadLastOfflinecidColumn);
                    // lastOfflineChapter reads the lastchapter column, while lastCid reads
                    // lastcid.
                    downloadInfo.lastOfflineChapter = cursor.getString(downloadLastReadCidColumn);
                    downloadInfo.attachment = cursor.getString(downloadAttachmentColumn);
                    // As in removeSelected, cid comes from bookfree, sourceUrl from txtid and
                    // coverUrl from uid.
                    downloadInfo.cid = cursor.getString(downloadItemIdColumn);
                    downloadInfo.sourceUrl = cursor.getString(downloadTxtIdColumn);
                    downloadInfo.coverUrl = cursor.getString(downloadUidColumn);
                    downloadInfo.operateStatus = cursor.getString(downloadOperateStatusColumn);
                    downloadInfo.operateTime = cursor.getLong(downloadOperateTimeColumn);
                    downloadInfo.currentCid = cursor.getString(downloadCurrentCidColumn);
                    downloadInfo.chapterProgress = cursor.getFloat(downloadChapterProgressColumn);
                    ret.add(downloadInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            if (AppEnvironment.isDebug) {
                ex.printStackTrace();
            }
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return ret;
    }

}
