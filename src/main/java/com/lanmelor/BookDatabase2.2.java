package com.lanmelor;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.LongSparseArray;
import book.shelf.storage.db.model.BookColumn;
import java.util.List;

public class BookDatabase2 {

    public boolean dirty = false;

    public SQLiteOpenHelper openHelper;

    public BookDatabase bookDatabase;

    /**
     * 添加缓存库记录
     *
     * @param database  SQLite数据库
     * @param downloads 下载列表
     */
    public static void insertDownloads(BookDatabase2 bookDatabase2,SQLiteDatabase database, List downloads) {
        // The flag is set before the null and empty checks, so even a call that writes nothing
        // marks the object dirty.
        bookDatabase2.dirty = true;
        if (database == null || downloads == null || downloads.isEmpty()) {
            return;
        }
        StringBuilder insert = new StringBuilder();
        StringBuilder header = StringBuilderHelper.beginInsert("INSERT INTO searchboxdownload (");
        StringBuilder columns = new StringBuilder();
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.autobuy, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.bookauthor, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.booknewchapter, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.bookcurrentchapter, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.bookname, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.bookcoverurl, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.gid, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.bookneednewtime, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.bookupdatetime, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.booksrc, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.bookreadtime, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.bookaccesstime, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.booktype, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.contenttype, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.viewprogress, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.viewposition, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.bookdownloadinfo, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.download_id, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.bookfree, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.txtid, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.uid, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.operatestatus, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.operatetime, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.currentcid, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.chapterprogress, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.bookneednew, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.is_read, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.offlineurltime, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.attachment, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.lastcid, columns, ",");
        columns = StringBuilderHelper.appendWithSeparator(BookColumn.lastchapter, columns, ",");
        // The 33 columns named here must line up one for one with the 33 values built per row
        // below. Adding, removing or moving a column means changing both lists at the same spot.
        insert.append(header.append(columns.append(BookColumn.offlineurl.name()).append(",").append("extra1").toString())
                .append(") VALUES ").toString());
        for (int i = 0; i < downloads.size(); i++) {
            try {
                OnlineBookInfo info = (OnlineBookInfo) downloads.get(i);
                StringBuilder values = new StringBuilder();
                // Text values are quoted with sqlEscapeString and null becomes ''. Numeric fields
                // are appended raw.
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.downloadUrl)));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.bookAuthor)));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.newChapter)));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.currentChapter)));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.bookName)));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.coverUrl)));
                values.append(",");
                values.append(info.gid);
                values.append(",");
                // Stored as a distance, so either order gives the same value. For example,
                // responseTime 5000 and updateTime 3000 store 2000, and so do 3000 and 5000.
                values.append(Math.abs(info.responseTime - info.updateTime));
                values.append(",");
                values.append(info.updateTime);
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.novelSrc)));
                values.append(",");
                values.append(info.readTime);
                values.append(",");
                values.append(info.accessTime);
                values.append(",");
                // The booktype column is always 1 here, which is the value queryDownloads filters
                // on.
                values.append(1);
                values.append(",");
                values.append(info.contentType);
                values.append(",");
                values.append(info.viewProgress);
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.viewPosition)));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.bookDownloadInfo)));
                values.append(",");
                // download_id is always stored as -1, so queryDownloads (download_id > 0) skips
                // these rows until something writes a positive id.
                values.append(-1);
                values.append(",");
                // bookfree falls back to 1 when the flag is empty
                String freeFlag = bookDatabase2.emptyIfNull(info.getFreeFlag());
                values.append(DatabaseUtils.sqlEscapeString(TextUtils.isEmpty(freeFlag) ? "1" : freeFlag));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.txtId)));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(NovelUtility.getDeviceCuid())));
                values.append(",");
                // New rows always start with operatestatus "add".
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull( "add")));
                values.append(",");
                values.append(info.operateTime);
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.currentCid)));
                values.append(",");
                // The chapterprogress column gets the view progress too, not a separate chapter
                // value.
                values.append(info.viewProgress);
                values.append(",");
                values.append(info.needNew);
                values.append(",");
                values.append(1);
                values.append(",");
                values.append(-1);
                values.append(",");
                values.append("''");
                values.append(",");
                values.append("''");
                values.append(",");
                values.append("''");
                values.append(",");
                values.append("''");
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.remark)));
                // Only the row at the last index leaves off the trailing comma. A row that throws
                // is logged and left out, but the other rows are still joined.
                if (i == downloads.size() - 1) {
                    insert.append("(" + values.toString() + ")");
                } else {
                    insert.append("(" + values.toString() + "),");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The whole batch goes out as one statement, so an SQLException here reaches the caller
        // and no row is inserted.
        database.execSQL(insert.toString());
    }

    /**
     * 更新下载缓存
     *
     * @param id       缓存id
     * @param filePath 缓存文件路径
     */
    public void updateDownload(long id,String filePath) {
        // The object is marked dirty even when no stored progress is found and nothing is written.
        dirty = true;
        OnlineBookInfo downInfo = getBookProgress(id);
        if (null == downInfo) {
            return;
        }
        // The stored download URL and book type are reused, so only the file path comes from the
        // caller.
        addDownloadRecord(id,downInfo.downloadUrl, filePath, downInfo.bookType);
    }

    /**
     * Columns for empty strings and non-positive times are left out, so an update built from these
     * values keeps what is already stored in them.
     */
    public final ContentValues toContentValues(OnlineBookInfo info) {
        ContentValues values = toBaseValues(info);
        // Written only when both times are positive, so a missing time never turns into a large
        // difference.
        if (info.updateTime > 0 && info.responseTime > 0) {
            values.put(BookColumn.bookneednewtime.name(),
                    Math.abs(info.responseTime - info.updateTime));
        }
        if (!TextUtils.isEmpty(info.novelSrc)) {
            values.put(BookColumn.booksrc.name(), info.novelSrc);
        }
        if (!TextUtils.isEmpty(info.downloadUrl)) {
            // autobuy holds the download URL, the same mapping insertDownloads uses.
            values.put(BookColumn.autobuy.name(), info.downloadUrl);
        }
        if (!TextUtils.isEmpty(info.remark)) {
            values.put("extra1", info.remark);
        }
        return values;
    }

    /**
     * Returns an empty map on no rows or a failed query, never null.
     */
    public LongSparseArray<OnlineBookInfo> queryDownloads() {
        LongSparseArray<OnlineBookInfo> map = new LongSparseArray<OnlineBookInfo>();

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = openHelper.getReadableDatabase();
            // The transaction covers only the query call. If it throws, the method goes on with a
            // null cursor and returns an empty map.
            db.beginTransaction();
            StringBuilder builder = new StringBuilder();
            builder.append("select * from searchboxdownload where ").append(BookColumn.booktype.name()).append(" = ? and ")
                    .append(BookColumn.download_id.name()).append(" > 0").append(getQueryTail());
            // Matches booktype 1, the value insertDownloads writes.
            cursor = db.rawQuery(builder.toString(), new String[]{String.valueOf(1)});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
        try {
            if (null != cursor && cursor.getCount() > 0) {
                // getColumnIndex returns -1 for an absent column. The getter then throws, the
                // catch below ends the loop, and the rows read so far are returned.
                int gid_index = cursor.getColumnIndex(BookColumn.gid.name());
                int booktcoverurl_index = cursor.getColumnIndex(BookColumn.bookcoverurl.name());
                int name_index = cursor.getColumnIndex(BookColumn.bookname.name());
                int needNewTime_index = cursor.getColumnIndex(BookColumn.bookneednewtime.name());
                int newChapter_index = cursor.getColumnIndex(BookColumn.booknewchapter.name());
                int updateTime_index = cursor.getColumnIndex(BookColumn.bookupdatetime.name());
                int viewposition_index = cursor.getColumnIndex(BookColumn.viewposition.name());
                int booksrc_index = cursor.getColumnIndex(BookColumn.booksrc.name());
                int readTime_index = cursor.getColumnIndex(BookColumn.bookreadtime.name());
                int accessTime_index = cursor.getColumnIndex(BookColumn.bookaccesstime.name());
                int needNew_index = cursor.getColumnIndex(BookColumn.bookneednew.name());
                int bookType_index = cursor.getColumnIndex(BookColumn.booktype.name());
                int currentChapter_index = cursor.getColumnIndex(BookColumn.bookcurrentchapter.name());
                int bookfree_index = cursor.getColumnIndex(BookColumn.bookfree.name());
                int txtid_index = cursor.getColumnIndex(BookColumn.txtid.name());
                int uid_index = cursor.getColumnIndex(BookColumn.uid.name());
                int ostatus_index = cursor.getColumnIndex(BookColumn.operatestatus.name());
                int otime_index = cursor.getColumnIndex(BookColumn.operatetime.name());
                int currentcid_index = cursor.getColumnIndex(BookColumn.currentcid.name());
                int chapterprogress_index = cursor.getColumnIndex(BookColumn.chapterprogress.name());
                int viewprogress_index = cursor.getColumnIndex(BookColumn.viewprogress.name());
                cursor.moveToFirst();
                do {
                    OnlineBookInfo info = new OnlineBookInfo();
                    info.gid = cursor.getLong(gid_index);
                    info.bookName = cursor.getString(name_index);
                    info.needNewTime = cursor.getLong(needNewTime_index);
                    info.newChapter = cursor.getString(newChapter_index);
                    info.coverUrl = cursor.getString(booktcoverurl_index);
                    info.updateTime = cursor.getLong(updateTime_index);
                    info.viewPosition = cursor.getString(viewposition_index);
                    info.novelSrc = cursor.getString(booksrc_index);
                    info.readTime = cursor.getLong(readTime_index);
                    info.accessTime = cursor.getLong(accessTime_index);
                    info.needNew = cursor.getInt(needNew_index);
                    info.bookType = cursor.getInt(bookType_index);
                    info.currentChapter = cursor.getString(currentChapter_index);
                    info.bookFree = cursor.getString(bookfree_index);
                    info.txtId = cursor.getString(txtid_index);
                    info.uid = cursor.getString(uid_index);
                    info.operateStatus = cursor.getString(ostatus_index);
                    info.operateTime = cursor.getLong(otime_index);
                    info.currentCid = cursor.getString(currentcid_index);
                    info.chapterProgress = cursor.getFloat(chapterprogress_index);
                    info.viewProgress = cursor.getFloat(viewprogress_index);
                    // Keyed by gid, so when two rows share a gid the later one replaces the
                    // earlier.
                    map.put(info.gid, info);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            if (AppEnvironment.isDebug) {
                e.printStackTrace();
            }
        } finally {
            // The cursor is closed here whether the loop finished or threw.
            NovelShelfUtils.closeCursor(cursor);
        }
        return map;
    }

}
