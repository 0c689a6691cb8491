/*
 * Reads and writes a novel app's shelf and download records, mostly by forwarding to the
 * BookDatabase2 singleton. A few instance methods read cursors themselves. queryBooksById and
 * queryBooks turn shelf rows into OnlineBookInfo objects. queryVisibleDownloads joins rows from
 * the download provider at BookProvider.CONTENT_URI with each download's shelf row into
 * ContentItemParams. hasDownload checks that a single provider row still exists. Callers share one
 * instance through getInstance, and updateBookType marks that instance dirty. Each cursor-reading
 * method closes its main cursor in a finally block and returns whatever it had gathered when a
 * read throws.
 */
package com.lanmelor;

import android.content.ContentResolver;
import android.database.Cursor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.lanmelor.novel.shelf.data.db.table.BookColumn;

/**
 * Shared entry point for shelf and download data; get it through getInstance so callers see the
 * same dirty flag and the same synchronized download scan.
 */
public class SearchBoxDownloadDao {

    /**
     * Columns requested from the download provider, with their positions in the trailing comments.
     * queryVisibleDownloads and hasDownload look columns up by name, so reordering this array does
     * not change which value they read.
     */
    public static final String[] PROJECTION = {
            "_id", 					// 0
            "title",				// 1
            "mimetype",				// 2
            "total_bytes",			// 3
            "status",				// 4
            "current_bytes",		// 5
            "lastmod",				// 6
            "_data",				// 7
            "extra_info" 			// 8
    };

    /**
     * Set to true by updateBookType before it submits its update. Nothing in this class sets it
     * back to false.
     */
    public boolean dirty = false;

    /**
     * Builds a map from book id to OnlineBookInfo, using every column of the cursor from
     * queryBooks2. A null cursor or zero rows gives an empty map. When two rows carry the same id,
     * the later row replaces the earlier one in the map.
     */
    public Map<Long, OnlineBookInfo> queryBooksById() {
        Map<Long, OnlineBookInfo> map = new HashMap<>();
        Cursor cursor = queryBooks2();
        try {
            if (cursor != null) {
                try {
                    // The count guard is what lets the do-while below read the first row without
                    // checking moveToFirst. An empty cursor never enters the loop.
                    if (cursor.getCount() > 0) {
                        // Indices are resolved once, before any row is read; getColumnIndex gives
                        // -1 for a column the cursor lacks. If a read at such an index throws, the
                        // catch below stops the scan.
                        int gidIndex = cursor.getColumnIndex(BookColumn.gid.name());
                        int bookcoverurlIndex = cursor.getColumnIndex(BookColumn.bookcoverurl.name());
                        int booknameIndex = cursor.getColumnIndex(BookColumn.bookname.name());
                        int bookneednewtimeIndex = cursor.getColumnIndex(BookColumn.bookneednewtime.name());
                        int booknewchapterIndex = cursor.getColumnIndex(BookColumn.booknewchapter.name());
                        int bookupdatetimeIndex = cursor.getColumnIndex(BookColumn.bookupdatetime.name());
                        int viewpositionIndex = cursor.getColumnIndex(BookColumn.viewposition.name());
                        int booksrcIndex = cursor.getColumnIndex(BookColumn.booksrc.name());
                        int bookreadtimeIndex = cursor.getColumnIndex(BookColumn.bookreadtime.name());
                        int bookaccesstimeIndex = cursor.getColumnIndex(BookColumn.bookaccesstime.name());
                        int bookneednewIndex = cursor.getColumnIndex(BookColumn.bookneednew.name());
                        int booktypeIndex = cursor.getColumnIndex(BookColumn.booktype.name());
                        int bookfreeIndex = cursor.getColumnIndex(BookColumn.bookfree.name());
                        int txtidIndex = cursor.getColumnIndex(BookColumn.txtid.name());
                        int autobuyIndex = cursor.getColumnIndex(BookColumn.autobuy.name());
                        int uidIndex = cursor.getColumnIndex(BookColumn.uid.name());
                        int operateStatusIndex = cursor.getColumnIndex(BookColumn.operatestatus.name());
                        int operateTimeIndex = cursor.getColumnIndex(BookColumn.operatetime.name());
                        int currentCidIndex = cursor.getColumnIndex(BookColumn.currentcid.name());
                        int chapterProgressIndex = cursor.getColumnIndex(BookColumn.chapterprogress.name());
                        int viewProgressIndex = cursor.getColumnIndex(BookColumn.viewprogress.name());
                        int contentTypeIndex = cursor.getColumnIndex(BookColumn.contenttype.name());
                        // The remark is read from the column named "extra1" directly rather than
                        // through a BookColumn constant.
                        int remarkIndex = cursor.getColumnIndex("extra1");
                        int bookCurrentChapterIndex = cursor.getColumnIndex(BookColumn.bookcurrentchapter.name());
                        int bookAuthorIndex = cursor.getColumnIndex(BookColumn.bookauthor.name());
                        // moveToFirst positions the cursor on row 0, and the do-while reads each
                        // row once until moveToNext returns false after the last row.
                        cursor.moveToFirst();
                        do {
                            long id = cursor.getLong(gidIndex);
                            String url = cursor.getString(bookcoverurlIndex);
                            String name = cursor.getString(booknameIndex);
                            long neednewtime = cursor.getLong(bookneednewtimeIndex);
                            String newchapter = cursor.getString(booknewchapterIndex);
                            long updatetime = cursor.getLong(bookupdatetimeIndex);
                            String viewposition = cursor.getString(viewpositionIndex);
                            String booksrc = cursor.getString(booksrcIndex);
                            long bookreadtime = cursor.getLong(bookreadtimeIndex);
                            long bookaccesstime = cursor.getLong(bookaccesstimeIndex);
                            int bookneednew = cursor.getInt(bookneednewIndex);
                            int booktype = cursor.getInt(booktypeIndex);
                            String bookfree = cursor.getString(bookfreeIndex);
                            String txtid = cursor.getString(txtidIndex);
                            String autobuy = cursor.getString(autobuyIndex);
                            String uid = cursor.getString(uidIndex);
                            String operateStatus = cursor.getString(operateStatusIndex);
                            long operateTime = cursor.getLong(operateTimeIndex);
                            String currentCid = cursor.getString(currentCidIndex);
                            float chapterProgress = cursor.getFloat(chapterProgressIndex);
                            float viewProgress = cursor.getFloat(viewProgressIndex);
                            int contentType = cursor.getInt(contentTypeIndex);
                            String remark = cursor.getString(remarkIndex);
                            String bookCurrentChapter = cursor.getString(bookCurrentChapterIndex);
                            // The author is read straight from the cursor as the last constructor
                            // argument; every other value comes from the locals above, in the
                            // constructor's parameter order.
                            OnlineBookInfo novel = new OnlineBookInfo(id, url, name, neednewtime, newchapter, updatetime, viewposition,
                                    booksrc, bookreadtime, bookaccesstime, bookneednew, booktype, bookfree, txtid, autobuy, uid,
                                    operateStatus, operateTime, currentCid, chapterProgress, viewProgress, contentType,
                                    remark, bookCurrentChapter, cursor.getString(bookAuthorIndex));
                            // Keyed by novel.id, so for example three rows with ids 7, 9 and 7
                            // leave two entries, and key 7 holds the third row.
                            map.put(novel.id, novel);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception ignored) {
                    // a failing read keeps the rows collected so far
                }
            }
        } finally {
            // Runs whether the loop finished or the inner catch swallowed a failure, so the cursor
            // is released on both paths.
            NovelShelfUtils.closeCursor(cursor);
        }
        return map;
    }

    /**
     * Lists downloads that are visible in the downloads UI and not deleted, newest lastmod first,
     * keeping only rows whose normalized title and mimetype give type code 6. Each kept row is
     * enriched with its shelf row when one exists. The method is synchronized on the instance, so
     * two scans never run at once on the shared object.
     */
    public synchronized ArrayList<ContentItemParams> queryVisibleDownloads() {
        ArrayList<ContentItemParams> enties = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Both selection arguments are the string "1": is_visible_in_downloads_ui must equal 1
            // and deleted must differ from 1. Sorting by "lastmod DESC" puts the most recently
            // modified download first in the result.
            cursor = AppEnvironment.getContext().getContentResolver().query(BookProvider.CONTENT_URI, PROJECTION, "is_visible_in_downloads_ui= ? AND deleted!= ?", new String[]{String.valueOf(1), String.valueOf(1)}, "lastmod DESC");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    int idIdx = cursor.getColumnIndex("_id");
                    int mimeTypeIdx = cursor.getColumnIndex("mimetype");
                    int bytesIdx = cursor.getColumnIndex("total_bytes");
                    int dataIdx = cursor.getColumnIndex("_data");
                    int titleIdx = cursor.getColumnIndex("title");
                    int lastModIdx = cursor.getColumnIndex("lastmod");
                    int statusIdx = cursor.getColumnIndex("status");
                    int extraIdx = cursor.getColumnIndex("extra_info");
                    int currentBytesIdx = cursor.getColumnIndex("current_bytes");
                    // Names the same "lastmod" column as lastModIdx. lastModTime and
                    // downloadedTime therefore hold the same value.
                    int lastReadIdx = cursor.getColumnIndex("lastmod");
                    do {
                        String mimeType = cursor.getString(mimeTypeIdx);
                        String title = cursor.getString(titleIdx);
                        int status = cursor.getInt(statusIdx);
                        JSONObject extraObj = null;
                        // extra_info holds JSON text. A null value leaves extraObj null, which
                        // later yields the defaults of 4 and 0. Malformed JSON throws here, and
                        // the outer catch then ends the whole scan, keeping the items added so
                        // far.
                        if (cursor.getString(extraIdx) != null) {
                            extraObj = new JSONObject(cursor.getString(extraIdx));
                        }
                        long lastModTime = cursor.getLong(lastReadIdx);
                        // Inside a do-while, continue jumps to the moveToNext condition, so a
                        // skipped row simply advances to the next one. For a skipped row, the
                        // shelf lookup below is never opened.
                        if (6 != StringUtils5.getTypeCode(StringUtils5.normalizeTitle(title), mimeType)) {
                            continue;
                        } else {
                            ContentItemParams item = new ContentItemParams();
                            long downloadId = cursor.getLong(idIdx);
                            // A second query per kept row fetches the shelf record tied to this
                            // download id. Only its first row is used.
                            Cursor cursor2 = queryBookByDownloadId(downloadId);
                            // When there is no shelf row, viewProgress -1 and an empty
                            // readPosition mark that absence. All other shelf-derived fields keep
                            // ContentItemParams' defaults.
                            if (cursor2 != null && cursor2.moveToFirst()) {
                                item.viewProgress = cursor2.getFloat(cursor2.getColumnIndex(BookColumn.viewprogress.name()));
                                item.readPosition = cursor2.getString(cursor2.getColumnIndex(BookColumn.viewposition.name()));
                                item.id = cursor2.getLong(cursor2.getColumnIndex(BookColumn.gid.name()));
                                item.author = cursor2.getString(cursor2.getColumnIndex(BookColumn.bookauthor.name()));
                                item.url = cursor2.getString(cursor2.getColumnIndex(BookColumn.bookcoverurl.name()));
                                item.latestChapter = cursor2.getString(cursor2.getColumnIndex(BookColumn.booknewchapter.name()));
                                item.novelUpdateTime = cursor2.getLong(cursor2.getColumnIndex(BookColumn.bookneednewtime.name()));
                                item.updateTime = cursor2.getLong(cursor2.getColumnIndex(BookColumn.bookupdatetime.name()));
                                item.lastCid = cursor2.getString(cursor2.getColumnIndex(BookColumn.lastcid.name()));
                                item.downloadInfo = cursor2.getString(cursor2.getColumnIndex(BookColumn.bookdownloadinfo.name()));
                                long readTime = cursor2.getLong(cursor2.getColumnIndex(BookColumn.bookreadtime.name()));
                                long accessTime = cursor2.getLong(cursor2.getColumnIndex(BookColumn.bookaccesstime.name()));
                                item.needNew = cursor2.getInt(cursor2.getColumnIndex(BookColumn.bookneednew.name()));
                                item.currentChapter = cursor2.getString(cursor2.getColumnIndex(BookColumn.bookcurrentchapter.name()));
                                // A stored read time of -1 falls back to the download's lastmod
                                // value. For example, readTime -1 with lastmod 5000 gives
                                // item.readTime 5000, while readTime 4200 stays 4200.
                                if (readTime == -1) {
                                    item.readTime = lastModTime;
                                } else {
                                    item.readTime = readTime;
                                }
                                item.accessTime = accessTime;
                                item.type = cursor2.getInt(cursor2.getColumnIndex(BookColumn.booktype.name()));
                                item.cid = cursor2.getString(cursor2.getColumnIndex(BookColumn.bookfree.name()));
                                item.sourceUrl = cursor2.getString(cursor2.getColumnIndex(BookColumn.txtid.name()));
                                // These indices are looked up on cursor2 for each row, unlike the
                                // columns of the outer cursor, which are resolved once before the
                                // loop.
                                int uidIndex = cursor2.getColumnIndex(BookColumn.uid.name());
                                int operateStatusIndex = cursor2.getColumnIndex(BookColumn.operatestatus.name());
                                int operateTimeIndex = cursor2.getColumnIndex(BookColumn.operatetime.name());
                                int currentCidIndex = cursor2.getColumnIndex(BookColumn.currentcid.name());
                                int chapterProgressIndex = cursor2.getColumnIndex(BookColumn.chapterprogress.name());
                                item.coverUrl = cursor2.getString(uidIndex);
                                item.operateStatus = cursor2.getString(operateStatusIndex);
                                item.operateTime = cursor2.getLong(operateTimeIndex);
                                item.currentCid = cursor2.getString(currentCidIndex);
                                item.chapterProgress = cursor2.getFloat(chapterProgressIndex);
                            } else {
                                item.viewProgress = -1;
                                item.readPosition = "";
                            }
                            // Sizes, title, file path, time, id and status always come from the
                            // provider row. They are filled whether or not a shelf row was found.
                            item.downloadedSize = cursor.getLong(currentBytesIdx);
                            item.totalSize = cursor.getLong(bytesIdx);
                            item.novelName = title;
                            item.bookPath = cursor.getString(dataIdx);
                            item.downloadedTime = cursor.getLong(lastModIdx);
                            item.downloadId = downloadId;
                            item.downloadStatus = status;
                            // getInt and getLong throw when segment_status or status_timestamp is
                            // missing, which aborts the scan. Rows without extra_info get
                            // segStatus 4 and lastRead 0.
                            if (extraObj != null) {
                                item.segStatus = extraObj.getInt("segment_status");
                                item.lastRead = extraObj.getLong("status_timestamp");
                            } else {
                                item.segStatus = 4;
                                item.lastRead = 0L;
                            }
                            enties.add(item);
                            // The per-row shelf cursor is closed only after its item has been
                            // added. Rows skipped by the type check never open one.
                            NovelShelfUtils.closeCursor(cursor2);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {
            // Any failure, whether JSON, cursor or provider, ends the scan. The list returned
            // still holds the items added before the failure, in lastmod order.
            ex.printStackTrace();
        } finally {
            NovelShelfUtils.closeCursor(cursor);
        }
        return enties;
    }

    /**
     * Reads the rows from queryBookListCursor into a list of OnlineBookInfo, in cursor order,
     * filling a smaller set of fields than queryBooksById does. Rows with the same id stay as
     * separate entries. A null cursor or zero rows gives an empty list.
     */
    public ArrayList<OnlineBookInfo> queryBooks() {
        ArrayList<OnlineBookInfo> list = new ArrayList<>();
        Cursor cursor = queryBookListCursor();
        try {
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        int gidIndex = cursor.getColumnIndex(BookColumn.gid.name());
                        int booktypeIndex = cursor.getColumnIndex(BookColumn.booktype.name());
                        int bookauthorIndex = cursor.getColumnIndex(BookColumn.bookauthor.name());
                        int booknewchapterIndex = cursor.getColumnIndex(BookColumn.booknewchapter.name());
                        int bookupdatetimeIndex = cursor.getColumnIndex(BookColumn.bookupdatetime.name());
                        int booknameIndex = cursor.getColumnIndex(BookColumn.bookname.name());
                        int contenttypeIndex = cursor.getColumnIndex(BookColumn.contenttype.name());
                        int bookcoverurlIndex = cursor.getColumnIndex(BookColumn.bookcoverurl.name());
                        int currentcidIndex = cursor.getColumnIndex(BookColumn.currentcid.name());
                        int bookcurrentchapterIndex = cursor.getColumnIndex(BookColumn.bookcurrentchapter.name());
                        int bookreadtimeIndex = cursor.getColumnIndex(BookColumn.bookreadtime.name());
                        int chapterprogressIndex = cursor.getColumnIndex(BookColumn.chapterprogress.name());
                        int viewprogressIndex = cursor.getColumnIndex(BookColumn.viewprogress.name());
                        int bookneednewIndex = cursor.getColumnIndex(BookColumn.bookneednew.name());
                        int remarkIndex = cursor.getColumnIndex("extra1");
                        cursor.moveToFirst();
                        // The loop breaks when moveToNext returns false. This matches the do-while
                        // in queryBooksById: each row is read once, starting at row 0.
                        while (true) {
                            OnlineBookInfo entry = new OnlineBookInfo();
                            entry.id = cursor.getLong(gidIndex);
                            entry.type = cursor.getInt(booktypeIndex);
                            entry.author = cursor.getString(bookauthorIndex);
                            entry.latestChapter = cursor.getString(booknewchapterIndex);
                            entry.updateTime = cursor.getLong(bookupdatetimeIndex);
                            entry.novelName = cursor.getString(booknameIndex);
                            entry.contentType = cursor.getInt(contenttypeIndex);
                            entry.url = cursor.getString(bookcoverurlIndex);
                            entry.currentCid = cursor.getString(currentcidIndex);
                            entry.currentChapterTitle = cursor.getString(bookcurrentchapterIndex);
                            entry.readTime = cursor.getLong(bookreadtimeIndex);
                            entry.chapterProgress = cursor.getFloat(chapterprogressIndex);
                            entry.viewProgress = cursor.getFloat(viewprogressIndex);
                            // the kept read position ("rps:"), which opening the book reads
                            entry.readPosition = cursor.getString(cursor.getColumnIndex(BookColumn.viewposition.name()));
                            entry.needNew = cursor.getInt(bookneednewIndex);
                            entry.remark = cursor.getString(remarkIndex);
                            list.add(entry);
                            if (!cursor.moveToNext()) {
                                break;
                            }
                        }
                    }
                } catch (Exception ex) {
                    // The stack trace is printed only when AppEnvironment.isDebug is set. In both
                    // cases, the rows read before the failure are returned.
                    if (AppEnvironment.isDebug) {
                        ex.printStackTrace();
                    }
                }
            }
        } finally {
            NovelShelfUtils.closeCursor(cursor);
        }
        return list;
    }

    /**
     * Returns true only for a non-null entry with id above 0 and downloadId of 0 or more, whose
     * provider row with _id equal to downloadId has a status other than 200, is visible in the
     * downloads UI and is not deleted. Any other entry, an empty result or a thrown exception
     * gives false.
     */
    public boolean hasDownload(ContentItemParams entry) {
        if (entry == null) {
            return false;
        }
        if (entry.id > 0 && entry.downloadId >= 0) {
            Cursor cursor = null;
            try {
                ContentResolver contentResolver = AppEnvironment.getContext().getContentResolver();
                cursor = contentResolver.query(BookProvider.CONTENT_URI,
                        PROJECTION,
                        "_id= ? AND status!= ? AND is_visible_in_downloads_ui= ? AND deleted!= ?",
                        new String[]{String.valueOf(entry.downloadId),
                                String.valueOf(200),
                                String.valueOf(1),
                                String.valueOf(1)
                        },
                        null);
                // Only the row count matters here; the projected columns are not read.
                if (cursor != null && cursor.getCount() > 0) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return false;
    }

    /**
     * Marks the instance dirty, then builds a selection on gid plus booktype equal to 1, 2 or 0.
     * The builder calls pass "=? AND (" after gid, join the three booktype conditions with " OR "
     * and close them with ")". It then hands entry, newType, selection and args to a
     * SearchBoxDownloadUpdater through submitTask.
     */
    public void updateBookType(LocalBook entry, int newType) {
        this.dirty = true;
        StringBuilder sb = new StringBuilder();
        StringBuilder where = StringUtils3.appendColumn(BookColumn.gid, sb, "=? AND (");
        BookColumn bookColumn = BookColumn.booktype;
        String selection = StringUtils3.buildWhere(this,
                StringUtils3.appendCondition(bookColumn, StringUtils3.appendCondition(bookColumn, StringUtils3.appendCondition(bookColumn, where, " = ", 1, " OR "), " = ", 2, " OR "), " = ", 0, ")"));
        // The only bound argument is the entry's id, for the single "?" placed after gid; the
        // booktype values are written into the selection text by the builder.
        String[] args = {String.valueOf(entry.id)};
        submitTask(new SearchBoxDownloadUpdater(this, entry, newType, selection, args), null);
    }
    /**
     * The kept rows (queryBooks: local 0, online 1) of the book with this gid, in cursor order;
     * empty when none. A book only read (booktype 2, off the shelf) is no download.
     */
    public ArrayList<OnlineBookInfo> getDownloadsByGid(long gid) {
        ArrayList<OnlineBookInfo> rows = new ArrayList<>();
        // Each call runs the full queryBooks scan and filters it in memory. Calling it for many
        // gids therefore repeats the whole query each time.
        for (OnlineBookInfo book : queryBooks()) {
            if (book.id == gid && book.type != 2) {
                rows.add(book);
            }
        }
        return rows;
    }

    private static SearchBoxDownloadDao sInstance;

    /**
     * Lazily creates the single instance. The method is synchronized, so two threads calling it
     * for the first time still end up with one shared object.
     */
    public static synchronized SearchBoxDownloadDao getInstance() {
        if (sInstance == null) {
            sInstance = new SearchBoxDownloadDao();
        }
        return sInstance;
    }

    /** The stored book of this gid (BookDatabase2.getDownloadItem), as its id, type and cover url. */
    public com.lanmelor.DownloadBookInfo getDownloadItem(long arg0, boolean arg1) {
        DownloadInfo stored = BookDatabase2.getInstance().getDownloadItem(arg0, arg1);
        // A null record from BookDatabase2 is passed on as null rather than as an empty
        // DownloadBookInfo.
        if (stored == null) {
            return null;
        }
        DownloadBookInfo item = new DownloadBookInfo();
        item.id = stored.gid;
        item.type = stored.booktype;
        item.url = stored.bookCoverUrl;
        return item;
    }

    public void executeAsync(com.lanmelor.DownloadRecordCleaner arg0, java.lang.Object arg1) {
    }

    public Object dataChanged;
    /**
     * Returns an open cursor that the caller must close; queryBooksById closes it in its finally
     * block.
     */
    public static android.database.Cursor queryBooks2() {
        return BookDatabase2.getInstance().queryBooks2();
    }

    /**
     * Returns an open cursor for one download id. queryVisibleDownloads reads only its first row
     * and closes it after use.
     */
    public static android.database.Cursor queryBookByDownloadId(long arg0) {
        return BookDatabase2.getInstance().queryBookByDownloadId(arg0);
    }

    /** The shelf rows of types 0, 1 and 2 the cloud sync compares (BookDatabase2.queryPostData). */
    public static android.database.Cursor queryBookListCursor() {
        // queryBooks consumes and closes this cursor.
        return BookDatabase2.getInstance().queryPostData();
    }

    public static void submitTask(com.lanmelor.SearchBoxDownloadUpdater arg0, java.lang.Object arg1) {
    }

    public static android.content.ContentValues onlineBookValues(com.lanmelor.SearchBoxDownloadDao arg0, com.lanmelor.OnlineBookInfo arg1) {
        return null;
    }

    /** The rows the cloud shelf sync uploads (BookDatabase2.getAllDownloads, read as OnlineBookInfo). */
    public java.util.ArrayList<com.lanmelor.OnlineBookInfo> getAllDownloads() {
        // Raw cast of the database's list to the declared OnlineBookInfo list type; the elements
        // are not checked here.
        return (java.util.ArrayList) BookDatabase2.getInstance().getAllDownloads();
    }

    public com.lanmelor.ContentItemParams loadDownloadRecord(Long arg0) {
        return null;
    }

    public static java.util.ArrayList<com.lanmelor.OnlineBookInfo> queryShelfBooks() {
        // Returns the same list source as queryAllDownloads, typed as an ArrayList here.
        return BookDatabase2.getInstance().getAllDownloads2();
    }

    /** The books read but not on the shelf (booktype 2, BookDatabase2.queryNovelBooks). */
    public static java.util.ArrayList<com.lanmelor.OnlineBookInfo> queryRecentBooks() {
        return BookDatabase2.getInstance().queryNovelBooks();
    }

    /** The shelf row of the book with this gid (BookDatabase2 reads it as the book's progress). */
    public static com.lanmelor.OnlineBookInfo getBookProgress(long arg0) {
        // Uses the same database call as queryBookDownload; the two names return the same record
        // for the same gid.
        return BookDatabase2.getInstance().readOnlineBookInfo(arg0);
    }

    public static void markDeleted(long arg0, boolean arg1, boolean arg2) {
        BookDatabase2.getInstance().markDeleted(arg0, arg1, arg2);
    }

    public static void updateShelfState(boolean arg0, long arg1) {
    }

    public static void removeBooks(int arg0, String arg1) {
    }

    public static void removeBooks(int arg0, long arg1) {
        // Overloads by parameter type: an int first argument selects this method, a long first
        // argument selects removeBooks(long, long). Both forward the pair unchanged to the
        // database's removeBooks.
        BookDatabase2.getInstance().removeBooks(arg0, arg1);
    }

    public static void insertBook(com.lanmelor.OnlineBookInfo arg0) {
        // Forwards to insertIfMissing, so the method's name alone does not say whether an existing
        // book is replaced.
        BookDatabase2.getInstance().insertIfMissing(arg0);
    }

    public static void removeBooks(long arg0, long arg1) {
        BookDatabase2.getInstance().removeBooks(arg0, arg1);
    }

    public static void saveBook(com.lanmelor.OnlineBookInfo arg0) {
    }

    public static void getAllDownloads2() {
    }

    public static void queryDownloads() {
    }

    public static void getBooksWithTxtId() {
    }

    public static java.util.Set<Long> getPendingGids() {
        return BookDatabase2.getInstance().getPendingGids();
    }

    public static void getRecentDownloads(int arg0) {
    }

    public static void clearDownloadTask(long arg0) {
    }

    public static void saveDownloadInfo(com.lanmelor.DownloadInfo arg0) {
    }

    public static void insertDownload(com.lanmelor.DownloadInfo arg0) {
        // Forwards to the database's saveAsync.
        BookDatabase2.getInstance().saveAsync(arg0);
    }

    public static String getExtraInfo(long arg0) {
        return BookDatabase2.getInstance().getExtraInfo(arg0);
    }

    public static java.util.List<com.lanmelor.SearchBoxDownloadInfo> getAllBooks() {
        return null;
    }

    /** The cloud shelf's result: books to update, gids to delete, books to insert (BookDatabase2.syncDownloads). */
    public static void syncDownloads(java.util.ArrayList<com.lanmelor.OnlineBookInfo> arg0, java.util.ArrayList<Long> arg1, java.util.ArrayList<com.lanmelor.OnlineBookInfo> arg2) {
        // Raw casts let the ArrayLists pass as the database method's List parameters; the second
        // list holds gids.
        BookDatabase2.getInstance().syncDownloads((java.util.List) arg0, arg1, (java.util.List) arg2);
    }

    public static void syncDownloads(java.util.ArrayList<com.lanmelor.OnlineBookInfo> arg0, java.lang.Object arg1, java.util.ArrayList<com.lanmelor.OnlineBookInfo> arg2) {
        // Chosen over the previous overload when the second argument's static type is Object. The
        // object is cast to a List without a check, so a value of another type throws
        // ClassCastException.
        BookDatabase2.getInstance().syncDownloads((java.util.List) arg0, (java.util.List) arg1, (java.util.List) arg2);
    }

    public static void removeByGid(long arg0) {
        // Forwards one gid to the database's plural removeByGids.
        BookDatabase2.getInstance().removeByGids(arg0);
    }

    public static void setOnShelf(boolean arg0, long arg1) {
    }

    public static com.lanmelor.BookRecord findBook(String arg0) {
        // Long.parseLong throws NumberFormatException for a null or non-numeric string, before the
        // database is reached.
        return BookDatabase2.getInstance().loadDownloadRecord(Long.parseLong(arg0));
    }

    public static CharSequence getExtraInfo(String arg0) {
        // The String-keyed overload returns a CharSequence, whereas the long-keyed getExtraInfo
        // returns a String.
        return BookDatabase2.getInstance().getExtraInfo(arg0);
    }

    public static String getAutoBuyText(long arg0) {
        return BookDatabase2.getInstance().getAutoBuyText(arg0);
    }

    public static com.lanmelor.OnlineBookInfo queryBookDownload(long arg0) {
        return BookDatabase2.getInstance().readOnlineBookInfo(arg0);
    }

    public static void updateReadTime(long arg0, long arg1) {
        // Forwards only the second argument to the database's updateReadTime.
        BookDatabase2.getInstance().updateReadTime(arg1);
    }

    public static void updateDownload(long arg0, String arg1) {
        BookDatabase2.getInstance().updateDownload(arg0, arg1);
    }

    public static String getDataPath(String arg0) {
        return BookDatabase2.getInstance().getDataPath(arg0);
    }

    public static java.util.Map<String, com.lanmelor.LocalBook> queryLocalBooks() {
        // The result is a map keyed by String, as produced by the database's queryBookMap.
        return BookDatabase2.getInstance().queryBookMap();
    }

    /** Every online shelf book (BookDatabase2.getAllDownloads2: booktype 1, no download id). */
    public static java.util.List<com.lanmelor.OnlineBookInfo> queryAllDownloads() {
        return BookDatabase2.getInstance().getAllDownloads2();
    }

    /** Puts the book on the shelf (BookDatabase2.addOrUpdate). */
    public static void saveDownloadInfo(com.lanmelor.OnlineBookInfo arg0, boolean arg1, boolean arg2) {
        // Both boolean flags are passed through unchanged to addOrUpdate.
        BookDatabase2.getInstance().addOrUpdate(arg0, arg1, arg2);
    }

    public static void setDownloadState(long arg0, int arg1) {
        // Forwards the id and the int value to setBookNeedNew.
        BookDatabase2.getInstance().setBookNeedNew(arg0, arg1);
    }

    /** Takes the book (gid in id) off the shelf, as NovelJsBridge's own removal does. */
    public static void removeDownload(com.lanmelor.OnlineBookInfo arg0) {
        // The two flags true and false are passed to markDeleted in that order. A null argument
        // throws when its id is read.
        BookDatabase2.getInstance().markDeleted(arg0.id, true, false);
    }

    public static void getDownloadsByGid(boolean arg0) {
    }

    public static void setDownloadState(boolean arg0, int arg1) {
    }

    public static java.util.ArrayList<com.lanmelor.DownloadInfo> getDownloadList() {
        return BookDatabase2.getInstance().queryDownloadList();
    }

    public static android.database.Cursor queryTable(String arg0) {
        // Returns an open cursor that the caller must close.
        return BookDatabase2.getInstance().queryTable(arg0);
    }

    public static android.database.Cursor queryByGidAndType(long arg0) {
        // Returns an open cursor for the given gid that the caller must close.
        return BookDatabase2.getInstance().queryByGidAndType(arg0);
    }

    public static com.lanmelor.BaseBookInfo findByTxtId(String arg0) {
        return null;
    }

    public static com.lanmelor.BaseBookInfo findByTxtId(Object arg0) {
        return null;
    }

    public static boolean getBookById(Long arg0) {
        return false;
    }

    public static android.content.ContentValues bookValues(com.lanmelor.SearchBoxDownloadDao arg0, com.lanmelor.LocalBook arg1) {
        return null;
    }
}
