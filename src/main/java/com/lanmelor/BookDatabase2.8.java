package com.lanmelor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.List;

public class BookDatabase2 {
  public static BookDatabase2 instance;

  public static final String[] BOOK_PROJECTION = new String[] {
    "_id",
    "title",
    "mimetype",
    "total_bytes",
    "status",
    "current_bytes",
    "lastmod",
    "_data",
    "extra_info",
  };

  public boolean dirty = false;
  public SQLiteOpenHelper dbHelper;
  public SQLiteOpenHelper fallbackHelper;
  public DatabaseWorker worker;

  /**
   * Each element keeps its position, so the result lines up with the source array; an empty array
   * gives an empty array.
   */
  public static String[] longsToStrings(long[] longs) {
    String[] strings = new String[longs.length];
    for (int i = 0; i < longs.length; ++i) {
      strings[i] = Long.toString(longs[i]);
    }
    return strings;
  }

  // Only fields that carry a value are written, so existing columns are kept on update.
  public final ContentValues toBookValues(LocalBook savedInfo) {
    ContentValues contentvalues = new ContentValues();
    if (!TextUtils.isEmpty(savedInfo.author)) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.bookauthor.name(),
          savedInfo.author);
    }
    if (savedInfo.type > 0) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.booktype.name(),
          Integer.valueOf(savedInfo.type));
    }
    if (!TextUtils.isEmpty(savedInfo.latestChapter)) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.booknewchapter.name(),
          savedInfo.latestChapter);
    }
    if (!TextUtils.isEmpty(savedInfo.novelName)) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.bookname.name(),
          savedInfo.novelName);
    }
    if (!TextUtils.isEmpty(savedInfo.url)) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.bookcoverurl.name(),
          savedInfo.url);
    }
    // Zero and negative times count as unset, so a stored time can never be cleared back to 0
    // through this method.
    if (savedInfo.readTime > 0L) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.bookreadtime.name(),
          Long.valueOf(savedInfo.readTime));
    }
    if (savedInfo.accessTime > 0L) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.bookaccesstime.name(),
          Long.valueOf(savedInfo.accessTime));
    }
    if (savedInfo.id > 0L) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.gid.name(),
          Long.valueOf(savedInfo.id));
    }
    // -1 marks needNew as unset, so 0 and every other value, negatives included, are written.
    if (savedInfo.needNew != -1) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.bookneednew.name(),
          Integer.valueOf(savedInfo.needNew));
    }
    if (savedInfo.updateTime > 0L) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.bookupdatetime.name(),
          Long.valueOf(savedInfo.updateTime));
    }
    if (!TextUtils.isEmpty(savedInfo.lastCid)) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.lastcid.name(),
          savedInfo.lastCid);
    }
    if (!TextUtils.isEmpty(savedInfo.downloadInfo)) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.bookdownloadinfo.name(),
          savedInfo.downloadInfo);
    }
    if (!TextUtils.isEmpty(savedInfo.lastChapter)) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.lastchapter.name(),
          savedInfo.lastChapter);
    }
    if (!TextUtils.isEmpty(savedInfo.readPosition)) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.viewposition.name(),
          savedInfo.readPosition);
    }
    Float progress = savedInfo.viewProgress;
    // A progress of 0.0 is written, while null or any negative value leaves the stored progress
    // unchanged.
    if (progress != null && progress >= 0.0F) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.viewprogress.name(),
          savedInfo.viewProgress);
    }
    // The cid is stored in the bookfree column, and both readers map bookfree back to cid, so all
    // three must change together.
    if (!TextUtils.isEmpty(savedInfo.getCid())) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.bookfree.name(),
          savedInfo.getCid());
    }
    // The uid column is the one field written unconditionally, so every insert or update stamps
    // the current device id.
    contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.uid.name(),
        NovelUtility.getDeviceCuid());
    if (!TextUtils.isEmpty(savedInfo.operateStatus)) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.operatestatus.name(),
          savedInfo.operateStatus);
    }
    if (savedInfo.operateTime > 0L) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.operatetime.name(),
          Long.valueOf(savedInfo.operateTime));
    }
    if (!TextUtils.isEmpty(savedInfo.currentCid)) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.currentcid.name(),
          savedInfo.currentCid);
    }
    // Only exactly -1.0F is skipped, so other negative chapter progress values are still written.
    if (savedInfo.chapterProgress != -1.0F) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.chapterprogress.name(),
          Float.valueOf(savedInfo.chapterProgress));
    }
    if (!TextUtils.isEmpty(savedInfo.getCurrentChapter())) {
      contentvalues.put(novel.reader.db.schema.BookSchema.BookColumn.bookcurrentchapter.name(),
          savedInfo.getCurrentChapter());
    }
    return contentvalues;
  }

  // Completed downloads shown in the downloads UI, newest first, joined with the saved reading state.
  public ArrayList<ContentItemParams> getFinishedDownloads() {
    Cursor cursor = null;
    ArrayList<ContentItemParams> data = new ArrayList<ContentItemParams>();
    try {

      // The values bind in order to status, the downloads-UI visibility flag and the deleted flag,
      // so rows whose deleted flag equals 1 are excluded.
      String[] queryParams = new String[]{
              String.valueOf(200),
              String.valueOf(1),
              String.valueOf(1)};

      cursor = AppEnvironment.getContext().getContentResolver().query(BookProvider.CONTENT_URI,
              BOOK_PROJECTION,
              "status= ? AND is_visible_in_downloads_ui= ? AND deleted!= ?",
              queryParams,
              "lastmod DESC");

      if (cursor != null && cursor.getCount() > 0) {

        int idIndex = cursor.getColumnIndex("_id");
        int mimeTypeIndex = cursor.getColumnIndex("mimetype");
        int fileSizeIndex = cursor
                .getColumnIndex("total_bytes");
        int fileLocationIndex = cursor.getColumnIndex("_data");
        int titleIndex = cursor.getColumnIndex("title");
        int downloadTimeIndex = cursor
                .getColumnIndex("lastmod");
        cursor.moveToFirst();
        String fileName;
        int mimeCategory;
        // The loop walks the rows by count and advances the cursor by hand, so every path through
        // the body must call moveToNext exactly once.
        for (int i = 0; i < cursor.getCount(); i++) {

          fileName = cursor.getString(titleIndex);
          mimeCategory = StringUtils5.getMimeCategory(StringUtils5.getFileExtension(fileName), cursor
                  .getString(mimeTypeIndex));
          // Only mime category 6 is kept; the cursor must be advanced before continuing, or the
          // loop reads the same row again.
          if (6 != mimeCategory) {
            cursor.moveToNext();
            continue;
          }

          ContentItemParams item = new ContentItemParams();
          long downloadId = cursor.getLong(idIndex);
          Cursor c = null;
          try {
            c = queryBookByDownloadId(downloadId);
            if (c != null && c.moveToFirst()) {
              item.viewProgress = c
                      .getFloat(c
                              .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.viewprogress
                                      .name()));

              item.readPosition = c
                      .getString(c
                              .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.viewposition
                                      .name()));
              item.id = c.getLong(c
                      .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.gid.name()));
              item.author = c
                      .getString(c
                              .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.bookauthor
                                      .name()));
              item.url = c.getString(c
                      .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.bookcoverurl.name()));
              item.cid = c.getString(c
                      .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.bookfree.name()));
              item.sourceUrl = c.getString(c
                      .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.txtid
                              .name()));
            } else {
              // With no saved reading state, the progress is -1 and the position empty, so the
              // item is still listed.
              item.viewProgress = -1;
              item.readPosition = "";
            }
            item.totalSize = cursor.getLong(fileSizeIndex);
            item.novelName = fileName;
            item.bookPath = cursor.getString(fileLocationIndex);
            item.downloadedTime = cursor.getLong(downloadTimeIndex);
            item.downloadId = downloadId;
            data.add(item);
          } catch (Exception e) {
            if (AppEnvironment.isDebug) {
              e.printStackTrace();
            }
          } finally {
            NovelShelfUtils.closeCursor(c);
          }
          cursor.moveToNext();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      NovelShelfUtils.closeCursor(cursor);
    }
    return data;
  }

  public OnlineBookInfo readOnlineBookInfo(long id) {
    Cursor cursor = null;
    try {
      cursor = queryByGidAndType(id);
      // Only the first matching row is read; null is returned when there is no row or the query
      // throws.
      if (cursor != null && cursor.moveToFirst()) {
        OnlineBookInfo info = new OnlineBookInfo();
        info.id = cursor.getLong(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.gid.name()));
        info.viewProgress = cursor.getFloat(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.viewprogress.name()));
        info.readPosition = cursor.getString(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.viewposition.name()));
        info.currentChapter = cursor.getString(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.bookcurrentchapter.name()));
        info.type = cursor.getInt(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.booktype.name()));
        info.downloadInfo = cursor.getString(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.bookdownloadinfo.name()));
        info.offlineUrl = cursor.getString(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.offlineurl.name()));
        info.cid = cursor.getString(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.bookfree.name()));
        info.autoBuy = cursor.getString(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.autobuy.name()));
        info.sourceUrl = cursor.getString(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.txtid.name()));
        info.author = cursor.getString(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.bookauthor.name()));
        info.novelName = cursor.getString(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.bookname.name()));
        info.url = cursor.getString(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.bookcoverurl.name()));
        info.contentType = cursor.getInt(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.contenttype.name()));
        info.currentCid = cursor.getString(cursor
                .getColumnIndex(novel.reader.db.schema.BookSchema.BookColumn.currentcid.name()));
        return info;
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      NovelShelfUtils.closeCursor(cursor);
    }
    return null;
  }

  public static ContentValues bookValues(BookDatabase2 pBDB, LocalBook book) {
    return pBDB.toBookValues(book);
  }

  public static void saveAllProgress(BookDatabase2 pBDB, SQLiteDatabase db,
      List<OnlineBookInfo> books) {
    // The dirty flag is set even when the list is null or empty.
    pBDB.dirty = true;
    if (null == books || books.isEmpty()) {
      return;
    }
    try {
      // The try surrounds the whole loop, so one failing book stops the books after it from being
      // saved.
      for (OnlineBookInfo book : books) {
        pBDB.insertDownloadInfo(db, book);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static SQLiteOpenHelper getSecondaryHelper(BookDatabase2 pBDB) {
    return pBDB.fallbackHelper;
  }

  public static void insertDownload(BookDatabase2 pBDB, SQLiteDatabase sqlitedatabase,
      OnlineBookInfo bookinfo) {
    pBDB.insertDownloadInfo(sqlitedatabase, bookinfo);
  }

  public static ContentValues downloadValues(BookDatabase2 pBDB, OnlineBookInfo bookinfo) {
    return pBDB.toContentValues(bookinfo);
  }

  public static void upsertDownload(BookDatabase2 pBDB, SQLiteDatabase sqlitedatabase,
      OnlineBookInfo bookinfo) {
    pBDB.upsertDownloadInfo(sqlitedatabase, bookinfo);
  }

  /**
   * Lazily creates the single shared instance, checking again under the class lock so that two
   * racing first calls build only one.
   */
  public static BookDatabase2 getInstance() {
    if (instance == null) {
      synchronized (BookDatabase2.class) {
        if (instance == null) {
          instance = new BookDatabase2();
        }
      }
    }
    return instance;
  }

  /**
   * Both null and "" come back as "", and any other string is returned unchanged.
   */
  public final String emptyIfNull(String str) {
    return TextUtils.isEmpty(str) ? "" : str;
  }

  public void saveDownloadAsync(OnlineBookInfo bookinfo) {
    // The dirty flag is set before the task is queued, so it is already true while the write is
    // still pending.
    dirty = true;
    runAsync(new DatabaseTask(this, bookinfo, 1), null);
  }

  public void deleteByTxtId(String txtId) {
    dirty = true;
    StringBuilder b = new StringBuilder();
    String whereClause = StringUtils3.buildQueryFor(this,
        StringUtils3.appendColumn(novel.reader.db.schema.BookSchema.BookColumn.txtid, b, "=? "));
    // String.valueOf turns a null txtId into the text "null", so null matches rows whose txtid is
    // that literal string.
    String whereArgs[] = {
        String.valueOf(txtId)
    };
    runAsync(new UpdateTask2(this, whereClause, whereArgs), null);
  }

  public LocalBook findBookByGid(String gid) {
    List<LocalBook> gidList = readBookList(novel.reader.db.schema.BookSchema.BookColumn.gid
            .name()
            + " = ? ", new String[]{gid});
    // When several rows share the gid, only the first one read is returned; null means none
    // matched.
    return gidList.size() > 0 ? gidList.get(0) :
          null;
  }

  /**
   * Returns "" when no row matches, but null when the row's extra_info value is itself null.
   */
  public synchronized String getExtraInfo(long gid) {
    String extraInfo = "";

    Cursor c = null;
    try {
      c = queryByGid(gid);
      if (c != null) {
        if (c.moveToFirst()) {
          extraInfo = c.getString(c.getColumnIndex("extra_info"));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      NovelShelfUtils.closeCursor(c);
    }
    return extraInfo;
  }
  public List<LocalBook> getBooksWithTxtId() {
    // In SQL, NULL != '' is not true, so rows with a NULL txtid are left out along with the empty
    // ones.
    return readBookList(novel.reader.db.schema.BookSchema.BookColumn.txtid.name()
        + " != ? ", new String[] { "" });
  }

  /**
   * Returns null for an empty name, a missing helper or an SQLException; any cursor returned must
   * be closed by the caller.
   */
  public Cursor queryTable(String tableName) {
    if (TextUtils.isEmpty(tableName)) {
      return null;
    }

    Cursor cursor = null;
    try {
      SQLiteOpenHelper helper = dbHelper;
      if (helper != null) {
        cursor = helper.getReadableDatabase().rawQuery("select * from " + tableName, null);
      }
    } catch (SQLException e) {
    }
    return cursor;
  }

  /**
   * The download id is matched as text against _id; null comes back when no row matches or the
   * query fails.
   */
  public synchronized String getDataPath(String downloadId) {
    String dataPath = null;
    Cursor cursor = null;
    try {
      cursor = AppEnvironment.getContext().getContentResolver().query(BookProvider.CONTENT_URI,
        new String[] { "_data" },
        "_id= ?",
        new String[]{downloadId},
        null);
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          dataPath = cursor.getString(cursor.getColumnIndex("_data"));
      }
    }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      NovelShelfUtils.closeCursor(cursor);
    }
    return dataPath;
  }
}
