/*
 * Reads download rows from the book database into OnlineBookInfo objects, narrows them to
 * candidate books, sorts them with the shared comparator and turns the first one into a JSON
 * summary. buildBookJson calls getCandidateBooks, which calls loadBooks, so each build reruns the
 * database query. The cursor is closed on every path, including failure.
 */
package com.lanmelor;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.app.novel.db.download.DownloadColumns;

public abstract class BookQueries
{
  public static boolean enabled = true;
  public static JSONObject cachedBookJson;
  public static Comparator<OnlineBookInfo> comparator = new RecencyComparator();

  /**
   * Returns an empty list, never null, when the query yields nothing or throws; any Throwable is
   * printed and swallowed, so callers get whatever rows were read before the failure.
   */
  public static List loadBooks()
  {
    List books = new ArrayList();
    Cursor cursor = null;
    try
    {
      cursor = BookDatabase2.getInstance().queryValidDownloads();
      // The count check guards the moveToFirst and do-while pair, which would otherwise try to
      // read a first row from an empty cursor.
      if ((cursor != null) && (cursor.getCount() > 0))
      {
        // Column indexes are resolved once before the loop rather than on every row.
        int gidIndex = cursor.getColumnIndex(DownloadColumns.gid.name());
        int txtIdIndex = cursor.getColumnIndex(DownloadColumns.txtid.name());
        int bookNameIndex = cursor.getColumnIndex(DownloadColumns.bookname.name());
        int coverUrlIndex = cursor.getColumnIndex(DownloadColumns.bookcoverurl.name());
        int authorIndex = cursor.getColumnIndex(DownloadColumns.bookauthor.name());
        int contentTypeIndex = cursor.getColumnIndex(DownloadColumns.contenttype.name());
        int accessTimeIndex = cursor.getColumnIndex(DownloadColumns.bookaccesstime.name());
        int readTimeIndex = cursor.getColumnIndex(DownloadColumns.bookreadtime.name());
        int bookTypeIndex = cursor.getColumnIndex(DownloadColumns.booktype.name());
        int operateTimeIndex = cursor.getColumnIndex(DownloadColumns.operatetime.name());
        int progressIndex = cursor.getColumnIndex(DownloadColumns.viewprogress.name());
        int updateTimeIndex = cursor.getColumnIndex(DownloadColumns.bookupdatetime.name());
        int downloadIdIndex = cursor.getColumnIndex(DownloadColumns.download_id.name());
        cursor.moveToFirst();
        do
        {
          String txtId = cursor.getString(txtIdIndex);
          int bookType = cursor.getInt(bookTypeIndex);
          // Only rows without a txt id and of book type 1 are collected
          if ((!TextUtils.isEmpty(txtId)) || (bookType != 1))
            continue;
          // Reached only for kept rows; the continue above jumps to the while condition, so
          // skipped rows still advance the cursor through moveToNext.
          OnlineBookInfo book = new OnlineBookInfo();
          book.id = cursor.getLong(gidIndex);
          // The filter above has already made this txt id null or empty.
          book.sourceUrl = txtId;
          book.novelName = cursor.getString(bookNameIndex);
          book.url = cursor.getString(coverUrlIndex);
          book.author = cursor.getString(authorIndex);
          book.contentType = cursor.getInt(contentTypeIndex);
          book.accessTime = cursor.getLong(accessTimeIndex);
          book.readTime = cursor.getLong(readTimeIndex);
          // Re-read from the same column as bookType, so this is always 1 for every collected
          // book.
          book.type = cursor.getInt(bookTypeIndex);
          book.operateTime = cursor.getLong(operateTimeIndex);
          book.viewProgress = cursor.getFloat(progressIndex);
          book.updateTime = cursor.getLong(updateTimeIndex);
          book.downloadId = cursor.getLong(downloadIdIndex);
          books.add(book);
        }
        while (cursor.moveToNext() != false);
      }
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Runs on success, empty result and failure alike; the cursor is still null if the query
      // itself threw.
      CursorUtils.closeCursor(cursor);
    }
    return books;
  }

  /**
   * Yields {errorCode:"1"} when there is no candidate, a full summary with errorCode "0" when the
   * first sorted book's contentType is not 3, and null when it is 3 or a JSONException occurs. For
   * example, a first book with contentType 1 produces gid, read time, progress, update time,
   * contentType and title.
   */
  public static JSONObject buildBookJson(Context context)
  {
    String key = null;
    String value;
    JSONObject result = new JSONObject();
    try
    {
      List bookList = getCandidateBooks(context);
      if ((bookList == null) || (bookList.size() == 0))
      {
        result.put("errorCode", "1");
        return result;
      }
      else
      {
        // Sorts the list that getCandidateBooks built freshly for this call, so no shared list is
        // reordered.
        Collections.sort(bookList, comparator);
        OnlineBookInfo candidateBook = (OnlineBookInfo)bookList.get(0);
        if ((candidateBook == null) || (candidateBook.contentType != 3))
        {
          if (candidateBook != null)
          {
            result.put("errorCode", "0");
            result.put("gid", String.valueOf(candidateBook.id));
            result.put("bookReadTime", candidateBook.readTime);
            // Negative progress is clamped to 0, so -1.5 becomes 0 while 0.4 passes through.
            result.put("viewProgress", candidateBook.viewProgress < 0F ? 0F : candidateBook.viewProgress);
            result.put("bookUpdateTime", candidateBook.updateTime);
            result.put("contentType", candidateBook.contentType);
            value = candidateBook.novelName;
            // Written by the shared put below, which in the null branch sets errorCode to "1"
            // instead.
            key = "title";
          }
          else
          {
            value = "1";
            key = "errorCode";
          }
          result.put(key, value);
          return result;
        }
        else
        {
          return null;
        }
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static List<OnlineBookInfo> getCandidateBooks(Context context)
  {
    // Returns null when nothing loaded, but an empty list when rows load and all are filtered out;
    // buildBookJson treats both as no candidate.
    List books = loadBooks();
    ArrayList candidates = new ArrayList();
    if (books.size() == 0)
    {
      return null;
    }
    else
    {
      Iterator iterator = books.iterator();
      while (true)
      {
        OnlineBookInfo bookInfo;
        // Skips a book while it is not type 1, its id passes BaseBookInfo.isValidId, or
        // NovelShelfManager reports it expired; isExpired is only consulted when the first two
        // checks fail. The outer loop exits only through the return once the iterator is
        // exhausted.
        do
        {
          if (iterator.hasNext())
          {
            bookInfo = (OnlineBookInfo)iterator.next();
          }
          else
          {
            return candidates;
          }
        }
        while ((bookInfo.type != 1) || (BaseBookInfo.isValidId(bookInfo.id)) || (NovelShelfManager.getInstance().isExpired(bookInfo.id)));
        candidates.add(bookInfo);
      }
    }
  }
}
