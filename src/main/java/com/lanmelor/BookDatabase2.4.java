package com.lanmelor;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import reader.reader.data.db.SearchBoxDownloadTable.DownloadColumns;

/**
 * Reads book rows from the searchboxdownload table through helper. Every query appends
 * getSearchSuffix() to its where clause.
 */
public class BookDatabase2 {

    public boolean dirty = false;
    public SQLiteOpenHelper helper;


    /**
     * Returns the rows whose booktype is 2. The list is empty when the query fails or matches
     * nothing.
     */
    public ArrayList<BookProgress> queryNovelBooks() {
        ArrayList<BookProgress> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            // The transaction covers only the rawQuery call. endTransaction runs in the finally
            // block even after an SQLException, and the rows are read after it has ended.
            db.beginTransaction();
            String sql = "select * from searchboxdownload" +
                    " where " + DownloadColumns.booktype.name() + " = ?"
                    + getSearchSuffix();
            cursor = db.rawQuery(sql, new String[]{String.valueOf(2)});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.endTransaction();
        }
        try {
            // The count check comes before moveToFirst so the do-while body never runs on an empty
            // cursor.
            if (cursor != null && cursor.getCount() > 0) {
                // Column indices are looked up once here rather than for every row.
                int gidPosition = cursor.getColumnIndex(DownloadColumns.gid.name());
                int coverUrlPosition = cursor.getColumnIndex(DownloadColumns.bookcoverurl.name());
                int booknamePosition = cursor.getColumnIndex(DownloadColumns.bookname.name());
                int neednewTimePosition = cursor.getColumnIndex(DownloadColumns.bookneednewtime.name());
                int newChapterPosition= cursor.getColumnIndex(DownloadColumns.booknewchapter.name());
                int updateTimePosition = cursor.getColumnIndex(DownloadColumns.bookupdatetime.name());
                int viewPositionPosition = cursor.getColumnIndex(DownloadColumns.viewposition.name());
                int sourcePosition = cursor.getColumnIndex(DownloadColumns.booksrc.name());
                int readTimePosition = cursor.getColumnIndex(DownloadColumns.bookreadtime.name());
                int accessTimePosition = cursor.getColumnIndex(DownloadColumns.bookaccesstime.name());
                int neednewPosition = cursor.getColumnIndex(DownloadColumns.bookneednew.name());
                int booktypePosition = cursor.getColumnIndex(DownloadColumns.booktype.name());
                int booksFreePosition = cursor.getColumnIndex(DownloadColumns.bookfree.name());
                int txtidPosition = cursor.getColumnIndex(DownloadColumns.txtid.name());
                int autoBuyPosition = cursor.getColumnIndex(DownloadColumns.autobuy.name());
                int uidPosition = cursor.getColumnIndex(DownloadColumns.uid.name());
                int operateStatusPosition = cursor.getColumnIndex(DownloadColumns.operatestatus.name());
                int operateTimePosition = cursor.getColumnIndex(DownloadColumns.operatetime.name());
                int currentCidPosition = cursor.getColumnIndex(DownloadColumns.currentcid.name());
                int chapterProgressPosition = cursor.getColumnIndex(DownloadColumns.chapterprogress.name());
                int viewProgressPosition = cursor.getColumnIndex(DownloadColumns.viewprogress.name());
                int contentTypePosition = cursor.getColumnIndex(DownloadColumns.contenttype.name());
                // An exception partway through the loop is caught below, and the rows already
                // added are still returned.
                cursor.moveToFirst();
                do {
                    BookProgress bookProgress = new BookProgress();
                    bookProgress.gid = cursor.getLong(gidPosition);
                    bookProgress.bookName = cursor.getString(booknamePosition);
                    bookProgress.needNewTime = cursor.getLong(neednewTimePosition);
                    bookProgress.newChapter = cursor.getString(newChapterPosition);
                    bookProgress.coverUrl = cursor.getString(coverUrlPosition);
                    bookProgress.updateTime = cursor.getLong(updateTimePosition);
                    bookProgress.viewPosition = cursor.getString(viewPositionPosition);
                    bookProgress.novelSrc = cursor.getString(sourcePosition);
                    bookProgress.readTime = cursor.getLong(readTimePosition);
                    bookProgress.accessTime = cursor.getLong(accessTimePosition);
                    bookProgress.needNew = cursor.getInt(neednewPosition);
                    bookProgress.bookType = cursor.getInt(booktypePosition);
                    bookProgress.bookFree = cursor.getString(booksFreePosition);
                    bookProgress.txtId = cursor.getString(txtidPosition);
                    bookProgress.autoBuy = cursor.getString(autoBuyPosition);
                    bookProgress.uid = cursor.getString(uidPosition);
                    bookProgress.operateStatus = cursor.getString(operateStatusPosition);
                    bookProgress.operateTime = cursor.getLong(operateTimePosition);
                    bookProgress.currentCid = cursor.getString(currentCidPosition);
                    bookProgress.chapterProgress = cursor.getFloat(chapterProgressPosition);
                    bookProgress.viewProgress = cursor.getFloat(viewProgressPosition);

                    bookProgress.contentType = cursor.getInt(contentTypePosition);
                    list.add(bookProgress);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            if (AppEnvironment.isDebug)
                e.printStackTrace();
        } catch (OutOfMemoryError e) {
            System.gc();
        } finally {
            // The cursor is closed on every path, including after a failed query that left it
            // null.
            CursorUtils.closeCursor(cursor);
        }
        return list;
    }

    /**
     * Collects the gids of booktype 1 rows whose download_id is below zero. Duplicate gids
     * collapse in the set.
     */
    public Set<Long> getPendingGids() {
        Set<Long> gids = new HashSet<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            db.beginTransaction();
            String sql = new StringBuilder().append("select ")
                    .append(DownloadColumns.gid.name())
                    .append(" from ").append("searchboxdownload")
                    .append(" where ").append(DownloadColumns.booktype.name())
                    .append(" = ?").append(" and ").append(DownloadColumns.download_id.name())
                    .append(" < 0")
                    .append(getSearchSuffix())
                    .toString();
            cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.endTransaction();
        }
        try {
            if (cursor != null && cursor.getCount() > 0) {
                int gidPosition = cursor.getColumnIndex(DownloadColumns.gid.name());
                cursor.moveToFirst();
                do {
                    gids.add(cursor.getLong(gidPosition));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            if (AppEnvironment.isDebug)
                e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return gids;
    }

    /**
     * Returns "" when there is no progress row or when the auto-buy flag equals "1". A null flag
     * is not equal to "1", so the autoBuy value is then resolved.
     */
    public String getAutoBuyText(long gid) {
        BookProgress bookProgress = getBookProgress(gid);
        return bookProgress != null && !TextUtils.equals(bookProgress.getAutoBuyFlag(), "1") ? UserSession.resolveDownloadUrl(AppEnvironment.getContext(), bookProgress.autoBuy) : "";
    }

    public void removeByGids(long... gids) {
        // dirty is set before the empty check, so even a call with no gids marks this instance
        // dirty.
        dirty = true;
        if (gids == null || gids.length == 0) return;
        String having = "";
        StringBuilder clause = new StringBuilder();
        clause.append("(");
        // Builds one placeholder group per gid. For gids {5, 9} the clause is "((gid = ? )OR (gid
        // = ? ))".
        for (int i = 0; i < gids.length; i++) {
            if (i > 0)
                clause.append("OR ");
            clause.append("(");
            clause.append(DownloadColumns.gid.name()).append(" = ? ");
            clause.append(")");
        }
        clause.append(")");
        if (AppEnvironment.isDebug) {
            Log.d("NovelSqlOperator", SqlBuilder.newBuilder("getWhereClauseForgIds ")
                    .append(clause.toString())
                    .toString());
        }
        // having is still empty here, so only the gid clause is passed to buildSql.
        having = SqlBuilder.buildSql(this, new StringBuilder(having)
                .append(clause.toString()));
        // args must hold one value per placeholder, in the same order as gids.
        String[] args = toStringArray(gids);
        execute(new SqlTask(this, having, args), null);
    }
}
