/*
 * Shared singleton that turns an EntryList into either an ad-slot holder or a chapter catalog, and
 * opens books through ReaderManager. Every open path first calls NovelUtility.initReaderManager.
 * The submit methods also record the book in lastBook. It also detects a file's charset through a
 * ReaderManager script function, falling back to GB18030. The static helpers all delegate to the
 * instance from getInstance.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import novel.novel.reader.model.NovelBook;

public final class SdkManager {
    public EntryList records;
    public static SdkManager instance;
    public BookInfo lastBook;


    public OnlineBookInfo config;


    /**
     * Returns null for a null list. Null entries are skipped, so three entries with one null give
     * a holder with two slots.
     */
    public AdConfig4 buildRecord(String title, EntryList books) {
        if (books == null) {
            return null;
        }

        AdConfig4 holder = new AdConfig4(title, true, "");
        int count = books.count();
        for (int i = 0; i < count; i++) {
            EntryInfo ads = books.get(i);
            if (ads != null) {
                holder.addSlot(new AdSlotInfo(ads.title, ads.imageUrl, ""));
            }
        }

        return holder;
    }

    /**
     * Uses the same skip rule as buildRecord. Each entry's imageUrl is stored as the chapter
     * subtitle, next to its size and type.
     */
    public OfflineConfig buildCatalog(String title, EntryList books) {
        if (books == null) {
            return null;
        }
        OfflineConfig catelog = new OfflineConfig();
        catelog.setName(title);
        List<ChapterItem> items = new LinkedList<>();

        int count = books.count();
        for (int i = 0; i < count; i++) {
            EntryInfo ads = books.get(i);
            if (ads != null) {
                ChapterItem item = new ChapterItem();
                item.setTitle(ads.title);
                item.setSubtitle(ads.imageUrl);
                item.setSize(ads.chapterSize);
                item.setType(ads.type);
                items.add(item);
            }
        }
        catelog.setChapters(items);
        return catelog;
    }

    @Deprecated
    public void submitConfig(Context context, OnlineBookInfo key, boolean goBookshelf) {
        // A null key leaves config and lastBook unchanged and opens nothing.
        if (key == null) {
            return;
        }

        this.config = key;
        String bookId = String.valueOf(key.id);
        String bookTitle = key.title;
        String bookAuthor = key.author;
        String bookType = key.source;
        String coverUri = "";
        // The book is built from the key's id, title, author and source, with an empty cover,
        // before being recorded and opened.
        NovelBook book = new NovelBook(bookId, bookTitle, bookAuthor, bookType, coverUri);
        lastBook = book;
        NovelUtility.initReaderManager();
        ReaderManager.getInstance(context).openBookInFbReader(context, book, goBookshelf);
    }

    public static SdkManager getInstance() {
        // Both the check and the creation happen under the class lock, so concurrent first calls
        // all get the same instance.
        synchronized (SdkManager.class) {
            if (instance == null) {
                synchronized (SdkManager.class) {
                    if (instance == null) {
                        instance = new SdkManager();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Unlike submitRequest, this opens the book in the lite reader and leaves lastBook unchanged.
     */
    public void sendRequest(Context context, BookInfo book, boolean goBookshelf) {
        NovelUtility.initReaderManager();
        ReaderManager.getInstance(context).openBookInLiteReader(book, goBookshelf);
    }

    public EntryList getRecords() {
        // Created on the first call, and the same list is returned on every later call.
        if (records == null) {
            records = new EntryList();
        }

        return records;
    }


    public void submitRequest(Context context, BookInfo book, boolean goBookshelf) {
        lastBook = book;
        NovelUtility.initReaderManager();
        ReaderManager.getInstance(context).openBookInFbReader(context, book, goBookshelf);
    }


    /**
     * Detects the charset of the given file, falling back to GB18030.
     */
    public String detectCharset(Context context, String filePath) {
        // The script result must be a String or null, or this cast throws ClassCastException.
        String charset = (String) ReaderManager.getInstance(context).callScriptFunction("detectFileCharset", new Object[]{filePath});
        // Both a null result and an empty string fall back to GB18030.
        if (TextUtils.isEmpty(charset)) {
            charset = "GB18030";
        }

        // UTF-32LE is also replaced with GB18030, and any other detected name is returned
        // unchanged.
        if (charset.equals("UTF-32LE")) {
            return "GB18030";
        }
        return charset;
    }


    public static Object pendingBookInfo;
    /**
     * This and getCharset run the same detection on the shared instance.
     */
    public static String detectEncoding(android.content.Context arg0, String arg1) {
        return getInstance().detectCharset(arg0, arg1);
    }

    public static com.lanmelor.ChapterRecordList getCatalogRecord() {
        // Always returns null, so callers must handle a missing catalog.
        return null;
    }

    public static Object pendingBook;
    public boolean cachedChapters;
    public static String getCharset(android.content.Context arg0, String arg1) {
        return getInstance().detectCharset(arg0, arg1);
    }

    /** Opens the book in the reader (the shelf's own open of its online and local books, as submitRequest). */
    public static void openUrl(android.content.Context arg0, app.ad.model2.BookInfo arg1, boolean arg2) {
        getInstance().submitRequest(arg0, arg1, arg2);
    }
}
