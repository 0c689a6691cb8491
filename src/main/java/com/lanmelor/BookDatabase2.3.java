package com.lanmelor;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import novel.reader.data.db.table.BookColumn;

/**
 * 文件内容：小说数据库操作类
 */
public class BookDatabase2 {
    public static BookDatabase2 instance;
    // 数据已变更标识
    public boolean dirty = false;
    public SQLiteOpenHelper dbHelper;
    public BookDatabase bookDatabase;

    public Map<String, LocalBook> queryBookMap(){
        // Under SQL comparison rules, rows whose txtid is NULL fail this test as well, so only
        // rows with a non-empty txtid are returned.
        String selection = BookColumn.txtid.name() + " != ? ";
        String[] selectionArgs = { "" };
        Map map = new HashMap<>();
        Cursor cursor = queryBooks(selection,selectionArgs);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                int colGid = cursor.getColumnIndex(BookColumn.gid.name());
                int colBookType = cursor.getColumnIndex(BookColumn.booktype.name());
                int colBookCover = cursor.getColumnIndex(BookColumn.bookcoverurl.name());
                int colBookName = cursor.getColumnIndex(BookColumn.bookname.name());
                int colBookNeedNewTime = cursor.getColumnIndex(BookColumn.bookneednewtime.name());
                int colNewChapter = cursor.getColumnIndex(BookColumn.booknewchapter.name());
                int colUpdateTime = cursor.getColumnIndex(BookColumn.bookupdatetime.name());
                int colRecordTime = cursor.getColumnIndex(BookColumn.viewposition.name());
                int colBookSrc = cursor.getColumnIndex(BookColumn.booksrc.name());
                int colProcessInfo = cursor.getColumnIndex(BookColumn.bookdownloadinfo.name());
                int colIsRead = cursor.getColumnIndex(BookColumn.is_read.name());
                int colProgress = cursor.getColumnIndex(BookColumn.viewprogress.name());
                int colAuthor = cursor.getColumnIndex(BookColumn.bookauthor.name());
                int colNeedNew = cursor.getColumnIndex(BookColumn.bookneednew.name());
                int colCurrentChapter = cursor.getColumnIndex(BookColumn.bookcurrentchapter.name());
                int colReadTime = cursor.getColumnIndex(BookColumn.bookreadtime.name());
                int colAccessTime = cursor.getColumnIndex(BookColumn.bookaccesstime.name());
                int colLastCid = cursor.getColumnIndex(BookColumn.lastcid.name());
                int colLastContent = cursor.getColumnIndex(BookColumn.lastchapter.name());
                int colAttachment = cursor.getColumnIndex(BookColumn.attachment.name());
                int colFree = cursor.getColumnIndex(BookColumn.bookfree.name());
                int colTxtId = cursor.getColumnIndex(BookColumn.txtid.name());
                int colUid = cursor.getColumnIndex(BookColumn.uid.name());
                int colOperateStatus = cursor.getColumnIndex(BookColumn.operatestatus.name());
                int colOperateTime = cursor.getColumnIndex(BookColumn.operatetime.name());
                int colCurrentCid = cursor.getColumnIndex(BookColumn.currentcid.name());
                int colChapterProgress = cursor.getColumnIndex(BookColumn.chapterprogress.name());
                cursor.moveToFirst();
                do {
                    int type = cursor.getInt(colBookType);
                    BaseBookInfo entry;
                    // Type 0 becomes a ContentItemParams, which gets neither booksrc nor
                    // bookcurrentchapter. Every other type becomes an OnlineBookInfo.
                    if (type == 0) {
                        entry = new ContentItemParams(
                                cursor.getLong(colGid),
                                type,
                                cursor.getString(colBookName),
                                cursor.getInt(colBookNeedNewTime),
                                cursor.getString(colNewChapter),
                                cursor.getString(colBookCover),
                                cursor.getLong(colUpdateTime),
                                cursor.getString(colRecordTime),
                                cursor.getInt(colIsRead) != 1,
                                cursor.getFloat(colProgress),
                                cursor.getString(colAuthor),
                                cursor.getInt(colNeedNew),
                                cursor.getLong(colReadTime),
                                cursor.getLong(colAccessTime),
                                cursor.getString(colProcessInfo),
                                cursor.getString(colLastCid),
                                cursor.getString(colLastContent),
                                cursor.getString(colAttachment),
                                cursor.getString(colFree),
                                cursor.getString(colTxtId),
                                cursor.getString(colUid),
                                cursor.getString(colOperateStatus),
                                cursor.getLong(colOperateTime),
                                cursor.getString(colCurrentCid),
                                cursor.getFloat(colChapterProgress));
                    } else {
                        entry = new OnlineBookInfo(
                                cursor.getLong(colGid),
                                type,
                                cursor.getString(colBookName),
                                cursor.getInt(colBookNeedNewTime),
                                cursor.getString(colNewChapter),
                                cursor.getString(colBookCover),
                                cursor.getLong(colUpdateTime),
                                cursor.getString(colBookSrc),
                                cursor.getString(colRecordTime),
                                cursor.getInt(colIsRead) != 1,
                                cursor.getFloat(colProgress),
                                cursor.getString(colAuthor),
                                cursor.getInt(colNeedNew),
                                cursor.getString(colCurrentChapter),
                                cursor.getLong(colReadTime),
                                cursor.getLong(colAccessTime),
                                cursor.getString(colProcessInfo),
                                cursor.getString(colLastCid),
                                cursor.getString(colLastContent),
                                cursor.getString(colAttachment),
                                cursor.getString(colFree),
                                cursor.getString(colTxtId),
                                cursor.getString(colUid),
                                cursor.getString(colOperateStatus),
                                cursor.getLong(colOperateTime),
                                cursor.getString(colCurrentCid),
                                cursor.getFloat(colChapterProgress));
                    }
                    // Keyed by sourceUrl, so when two rows share a URL the later row replaces the
                    // earlier one.
                    map.put(entry.sourceUrl, entry);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure while reading keeps the entries built so far and returns a partial map
            // rather than throwing.
            if (AppEnvironment.isDebug) {
                e.printStackTrace();
            }
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return map;
    }

    /**
     * Only the first matching row is read. With no row, or on failure, the returned object keeps
     * its default field values.
     */
    public OfflineUrlInfo queryOfflineInfo(long id) {
        Cursor cursor = queryByGid(id);
        OfflineUrlInfo info = new OfflineUrlInfo();
        try {
            if (cursor != null && cursor.getCount() > 0) {
                int offlineUrl = cursor.getColumnIndex(BookColumn.offlineurl.name());
                int offlineUrltime = cursor.getColumnIndex(BookColumn.offlineurltime.name());
                cursor.moveToFirst();
                info.url = cursor.getString(offlineUrl);
                info.urlTime = cursor.getLong(offlineUrltime);
            }
        } catch (Exception e) {
            if (AppEnvironment.isDebug) {
                e.printStackTrace();
            }
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return info;
    }

    /**
     * This marks the data as changed, then rewrites the row whose gid equals the book's id with
     * all of its values.
     */
    public final void updateDownload(SQLiteDatabase db, OnlineBookInfo bookInfo) {
        dirty = true;
        String selection;
        String[] selectionArgs;
        StringBuilder builder = new StringBuilder();
        selection = StringUtils3.buildWhereClause(this, StringUtils3.appendCondition(BookColumn.gid, builder, "=? "));
        selectionArgs = new String[]{String.valueOf(bookInfo.id)};
        ContentValues values =toContentValues(bookInfo);
        db.update("searchboxdownload", values, selection, selectionArgs);
    }

    /**
     * Jobs run on the shared "novel_db_task" executor. A failure to submit is printed and not
     * thrown, so callers get no signal. The listener may be null.
     */
    public final void executeDbJob(DbJob job, DbListener listener) {
        try {
            DbExecutor.execute(new DbRunnable(this, job, listener), "novel_db_task");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * This matches rows owned by the current user or stored as "anonymous". A device id of
     * "anonymous" is replaced by the stored uid first. There is no leading AND, so the result
     * stands as a whole clause.
     */
    public String uidSelection(){
        String deviceCuid = NovelUtility.getDeviceCuid();
        if(TextUtils.equals(deviceCuid,"anonymous")){
            deviceCuid = BookTypeStore.getUid();
        }
        return new StringBuilder()
                .append(BookColumn.uid.name()).append(" = ")
                .append("'").append(deviceCuid).append("'").append(" OR ")
                .append(BookColumn.uid.name()).append(" = ")
                .append("'").append("anonymous").append("'")
                .toString();
    }

    public final void updateCurrentChapter(SQLiteDatabase db, OnlineBookInfo bookInfo) {
        String selection;
        String[] selectionArgs;
        StringBuilder builder = new StringBuilder();
        selection = StringUtils3.buildWhereClause(this, StringUtils3.appendCondition(BookColumn.gid, builder, "=? "));
        selectionArgs = new String[]{String.valueOf(bookInfo.id)};
        ContentValues values =toUpdateValues(bookInfo);
        // This is stored only when both times are positive. The absolute difference makes the
        // order irrelevant: 5000 and 3000 give 2000 either way.
        if (bookInfo.updateTime > 0 && bookInfo.responseTime > 0) {
            values.put(BookColumn.bookneednewtime.name(),
                    Math.abs(bookInfo.responseTime - bookInfo.updateTime));
        }
        // The current chapter is written even when the time pair is skipped.
        values.put(BookColumn.bookcurrentchapter.name(), bookInfo.currentChapter);
        db.update("searchboxdownload", values, selection, selectionArgs);

    }

    /**
     * The flag is set before the empty-input check, so a call with no ids still marks the data as
     * changed.
     */
    public void deleteDownloads(boolean deleteVideos, long... ids) {
        dirty = true;
        Cursor cursor = null;
        try {
            if (ids == null || ids.length == 0) {
                return;
            }
            ArrayList<String> filesToRemove = new ArrayList<String>();
            if (deleteVideos) {
                // For three ids this builds "(_id = ? OR _id = ? OR _id = ? )", with one
                // placeholder per id in the same order as ids2.
                StringBuilder whereClause = new StringBuilder();
                whereClause.append("(");
                for (int i = 0; i < ids.length; i++) {
                    if (i > 0) {
                        whereClause.append("OR ");
                    }
                    whereClause.append("_id");
                    whereClause.append(" = ? ");
                }
                whereClause.append(")");
                String[] ids2 = new String[ids.length];
                for (int i = 0; i < ids.length; i++) {
                    ids2[i] = Long.toString(ids[i]);
                }
                // File paths are read here, before deleteByIds removes the rows that hold them.
                cursor = AppEnvironment.getContext().getContentResolver().query(BookProvider.CONTENT_URI,
                        new String[] { "_data" }, whereClause.toString(),
                        ids2, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    int index = cursor.getColumnIndex("_data");
                    String filename = cursor.getString(cursor.getInt(index));
                    filesToRemove.add(filename);
                    cursor.moveToNext();
                }
            }
            bookDatabase.deleteByIds(ids);
            // Files are deleted only after their rows are gone. A path that is null or already
            // missing is skipped.
            if (deleteVideos) {
                for (int i = 0; i < filesToRemove.size(); i++) {
                    String filename = filesToRemove.get(i);
                    if (filename != null) {
                        File file = new File(filename);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            }
            dirty = true;
            if (ids.length != 0)
                executeDbJob(new DeleteFilesTask(this, ids), null);
        } finally {
            // The cursor is closed on every path, including the early return for empty ids.
            CursorUtils.closeCursor(cursor);
        }
    }

    /**
     * This returns the gids of rows with booktype 1 and contenttype 1 for the current or anonymous
     * user. The list is empty when nothing matches or the read fails.
     */
    public ArrayList<Long> queryDownloadIds(){
        ArrayList<Long> gids = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            db.beginTransaction();
            StringBuilder builder= new StringBuilder();
            cursor = db.rawQuery(builder.append("select ")
                    .append(BookColumn.gid.name()).append(" from ")
                    .append("searchboxdownload").append(" where ")
                    .append(BookColumn.booktype.name()).append(" = ? AND ")
                    .append(BookColumn.contenttype.name()).append(" = ? ")
                    .append(uidSelectionWithAnd())
                    .toString(),new String[]{String.valueOf(1),String.valueOf(1)});
            db.setTransactionSuccessful();
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if(db != null)
                db.endTransaction();
        }
        // Rows are read after the transaction has ended, so the cursor must outlive it and is
        // closed in the finally block below.
        try{
            if (cursor != null && cursor.getCount() > 0) {
                int gid = cursor.getColumnIndex(BookColumn.gid.name());
                cursor.moveToFirst();
                do {
                    gids.add(cursor.getLong(gid));
                }while (cursor.moveToNext());
            }
        }catch (Exception e){

        }finally {
            CursorUtils.closeCursor(cursor);
        }
        return gids;
    }

    /**
     * The attachment holds related record ids joined by "_", so "12_34" is removed as 12 and 34
     * before the record itself. A string of only underscores splits to an empty array, which is
     * why the length check guards the extra removal.
     */
    public void deleteDownloadById(boolean deleteVideos, long id) {
        dirty = true;
        BaseBookInfo entry = loadDownloadRecord(id);
        String attachment = entry.attachment;
        if (!TextUtils.isEmpty(attachment)) {
            String[] ids = attachment.split("_");
            long[] idLong = new long[ids.length];
            for (int i = 0; i < ids.length; i++) {
                idLong[i] = NovelUtility.parseLongSafe(ids[i]);
            }
            if (idLong.length > 0) {
                removeDownloads(deleteVideos, idLong);
            }
        }
        removeDownloads(deleteVideos, entry.recordId);
    }

    /**
     * The data is marked changed even when the book already exists. The insert is queued on the
     * database executor, so it may not be visible yet when this returns.
     */
    public void insertIfMissing(OnlineBookInfo book) {
        dirty = true;
        Cursor cursor = queryByGidAndType(book.id);
        try {
            if (null != cursor && cursor.getCount() != 0) {
                return;
            }
            executeDbJob(new InsertBookTask(this,book), null);
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    /**
     * The OR is wrapped in parentheses so it cannot bind to the conditions before the AND. Without
     * them, "a = ? AND b = ? AND uid = x OR uid = 'anonymous'" would match every anonymous row.
     */
    public String uidSelectionWithAnd(){
        String deviceCuid = NovelUtility.getDeviceCuid();
        if(TextUtils.equals(deviceCuid,"anonymous")){
            deviceCuid = BookTypeStore.getUid();
        }
        return StringUtils3.newBuilder(" AND (")
                .append(BookColumn.uid.name()).append(" = ")
                .append("'").append(deviceCuid).append("'").append(" OR ")
                .append(BookColumn.uid.name()).append(" = ")
                .append("'").append("anonymous").append("'")
                .append(")")
                .toString();
    }

}
