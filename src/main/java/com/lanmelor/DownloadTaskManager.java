/*
 * Lazily created singleton that maps stored download records to BookInfo objects and writes book
 * records back. Lookups by URL parse a gid, fetch matching downloads from BookDatabase2, and
 * return the first entry that converts successfully. A record of type 1 becomes a task with
 * convertToTask; any other type is checked on disk by buildLocalBookInfo. Book ids are stored
 * negated when saved, and the same negation is applied when checking the shelf, so both sides use
 * the same key.
 */
package com.lanmelor;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.example.novelaarmerge.R;

import java.io.File;
import java.util.ArrayList;

import app.ad.model2.BookInfo;
import app.novel.bookshelf.NovelBookShelfManager;
import com.lanmelor.BaseBookInfo;
import app.novel.sdk.ui.widget.toast.ToastHelper;

public class DownloadTaskManager {

    /**
     * Created on first use by getInstance and written only while holding the class lock.
     */
    public static DownloadTaskManager instance;

    public static DownloadTaskManager getInstance() {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the first non-null record for the URL's gid, or null when the list is empty or every
     * entry is null.
     */
    public OnlineBookInfo findFirstByUrl(String url) {
        long gid = NovelUtility.parseGid(url);
        ArrayList<OnlineBookInfo> downloadedBooks = BookDatabase2.getInstance().getDownloadsByGid(gid);

        OnlineBookInfo info = null;
        if (downloadedBooks.size() > 0) {
            for (int i = 0; i < downloadedBooks.size(); i++) {
                info = downloadedBooks.get(i);
                if (info != null) {
                    return info;
                }
            }
        }
        return info;
    }

    /**
     * Passes the book through the bridge's processBookInfo when a bridge exists; otherwise returns
     * the same object.
     */
    public BaseBookInfo applyFilter(BaseBookInfo info) {
        BookReader reader = ReaderUtility.getNovelBridge();
        if (reader != null) {
            return reader.processBookInfo(info);
        }
        return info;
    }

    /**
     * True only when a record exists for this id and its type is 0 or 1, so rows written with type
     * 2 by this class count as unavailable.
     */
    public boolean isAvailable(long id) {
        OnlineBookInfo info = BookDatabase2.getInstance().readOnlineBookInfo(id);
        if (info == null) {
            return false;
        }
        if (info.type == 1 || info.type == 0) {
            return true;
        }
        return false;
    }

    /**
     * For status 4 the id stays -1. Otherwise it is the parsed id negated, so "123" becomes -123.
     * The lookup and the saved row both use this negative id. An existing row keeps its fields
     * except id; a new row gets type 2.
     */
    public void saveBookInfo(BookInfo info) {
        long id = -1;
        if (info.status != 4) {
            id = - NovelUtility.parseLongSafe(info.bookId);
        }
        //确保保存进入数据库的id为负数
        OnlineBookInfo existing = BookDatabase2.getInstance().readOnlineBookInfo(id);
        OnlineBookInfo book;
        if (existing != null) {
            book = existing;
        } else {
            // A temporary BookInfo whose only job is to parse extraInfo; the fields it fills are
            // then copied onto the new row.
            BookInfo bookInfo = new BookInfo(info.bookId, info.name, 1, null, info.chapterId);
            bookInfo.parseExtraInfo(info.extraInfo);
            book = new OnlineBookInfo();
            book.novelName = info.name;
            book.latestChapter = bookInfo.latestChapter;
            book.novelSrc = bookInfo.novelSrc;
            book.url = bookInfo.url;
            book.downloadInfo = bookInfo.downloadInfo;
            book.author = bookInfo.author;
            book.type = 2;
        }
        // Set in both branches, so a newly built row also carries the negated key it was looked up
        // by.
        book.id = id;
        BookDatabase2.getInstance().saveDownloadAsync(book);
    }

    /**
     * Walks the matches in order and returns the first non-null conversion. A type-1 record goes
     * through convertToTask and any other type through buildLocalBookInfo. Any exception, such as
     * a null entry, ends the search and yields null.
     */
    public BaseBookInfo findTaskByUrl(String url) {
        long gid = NovelUtility.parseGid(url);
        ArrayList<OnlineBookInfo> downloadedBooks = BookDatabase2.getInstance().getDownloadsByGid(gid);
        BaseBookInfo result = null;
        try {
            if (downloadedBooks.size() > 0) {
                for (int i = 0; i < downloadedBooks.size(); i++) {
                    OnlineBookInfo download = downloadedBooks.get(i);
                    if (download.type == 1) {
                        result = convertToTask(download);
                    } else {
                        result = buildLocalBookInfo(download);
                    }
                    if (result != null) {
                        return result;
                    }
                }
            }
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * The status is 1 when a type 0 or 1 download record shares this id, else 2. currentCid is
     * passed only when readPosition is empty, so a saved position wins over a chapter id.
     */
    public BaseBookInfo fromLocalBook(LocalBook book) {
        BookInfo result = new BookInfo(String.valueOf(book.id),
                FileNameHelper.sanitizeName(book.novelName),
                getInstance().isAvailable(book.id)
                    ? 1
                    : 2,
                    book.readPosition,
                    !TextUtils.isEmpty(book.readPosition) ? null : book.currentCid,
                    book.bookPath,
                    null,
                    null,
                    book.author,
                    book.url,
                    book.latestChapter,
                    book.updateTime
                );
        result.downloadInfo = book.downloadInfo;
        result.signParams = book.getSignParams();
        // extraInfo is derived by the BookInfo itself after downloadInfo and signParams are
        // assigned.
        result.extraInfo = result.buildExtraInfo();
        result.localExtra = book.getLocalExtra();
        return result;
    }

    /**
     * Like fromLocalBook, but it takes novelSrc as the source, always passes currentCid, and also
     * copies chapter progress and chapter info.
     */
    public BaseBookInfo convertToTask(OnlineBookInfo book) {
        BookInfo result = new BookInfo(String.valueOf(book.id),
                FileNameHelper.sanitizeName(book.novelName),
                isAvailable(book.id)
                        ? 1
                        : 2,
                book.readPosition,
                book.currentCid,
                book.novelSrc,
                null,
                null,
                book.author,
                book.url,
                book.latestChapter,
                book.updateTime
        );
        result.downloadInfo = book.downloadInfo;
        result.signParams = book.getSignParams();
        result.extraInfo = result.buildExtraInfo();
        result.chapterProgress = book.chapterProgress;
        result.chapterInfo = book.chapterInfo;
        return result;
    }

    /**
     * Returns null and prepares a two-unit toast when external storage is not mounted, or when
     * bookPath is missing, is not a regular file, or cannot be read. Otherwise the record's own
     * type becomes the status.
     */
    public final BaseBookInfo buildLocalBookInfo(OnlineBookInfo download) {
        Context context = AppEnvironment.getContext();
        File f = new File(download.bookPath.toString());
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastHelper.makeText(context.getApplicationContext(), R.string.novel_common_no_sdcard)
                    .setDuration(2).setCancelable(false);
            return null;
        } else if (!f.exists() || !f.isFile() || !f.canRead()) {
            ToastHelper.makeText(context.getApplicationContext(), R.string.novel_init_fail)
                    .setDuration(2).setCancelable(false);
            return null;
        }

        BookInfo result = new BookInfo(
                String.valueOf(download.id),
                FileNameHelper.sanitizeName(download.novelName),
                download.type,
                download.readPosition,
                download.currentCid,
                Uri.fromFile(f).getPath(),
                download.downloadedTime,
                download.downloadId);
        result.downloadInfo = download.downloadInfo;
        result.signParams = download.getSignParams();
        result.extraInfo = result.buildExtraInfo();
        return result;
    }

    /**
     * Uses the negated id, matching how saveBookInfo and saveNewRecord store rows. A null info or
     * an empty bookId gives false.
     */
    public boolean isBookOnShelf(BookInfo info) {

        if (info != null && !TextUtils.isEmpty(info.bookId)) {
            return NovelBookShelfManager.getInstance(AppEnvironment.getContext())
                .isOnShelf(-NovelUtility.parseLongSafe(info.bookId));
        }

        return false;
    }

    /**
     * Records with status 4 are ignored. Any other status adds a shelf row with type 2, downloadId
     * -1, flag 1 and signParams as its cid.
     */
    public void saveNewRecord(BookInfo info) {
        if (info == null) {
            return;
        }

        int shelfFlag = 1;
        long id = -1;
        if (info.status != 4) {
            id = -NovelUtility.parseLongSafe(info.bookId);
        }

        if (info.status != 4) {
            OnlineBookInfo book = new OnlineBookInfo();
            book.id = id;
            book.novelName = info.name;
            book.downloadId = -1;
            book.type = 2;
            book.cid = info.signParams;
            book.flag = shelfFlag;
            if (info instanceof BookInfo) {
                BookInfo bookInfo = info;
                book.author = bookInfo.author;
                book.url = bookInfo.url;
            }
            NovelBookShelfManager.getInstance(AppEnvironment.getContext()).addDownload(book, true);
        }
    }
}
