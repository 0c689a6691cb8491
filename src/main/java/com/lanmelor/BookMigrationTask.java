/*
 * Reads the "books" rows through a BookStore cursor and writes each one as a new row of
 * "searchboxdownload" on the given SQLiteDatabase inside a single transaction, so the copy commits
 * or rolls back as a whole. The constructor only stores the two collaborators, and run() does the
 * work, so the task can be handed to a Thread or Executor. Column indexes are resolved once, then
 * each row is mapped field by field into ContentValues keyed by DownloadColumns names. Exceptions
 * are printed rather than thrown, and the transaction and cursor are closed in the finally block.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.app.novel.db.download.DownloadColumns;

// Copies every row of the "books" table into "searchboxdownload" inside one transaction.
public class BookMigrationTask implements Runnable {
    /**
     * Source of the rows to copy; only its query("books") result is used.
     */
    public final BookStore bookStore;
    /**
     * Destination database, which holds the transaction opened in run(); a null value makes run()
     * do nothing.
     */
    public final SQLiteDatabase database;

    @Override
    public void run() {
        // Checked before the try block, so a null database returns without querying the store or
        // reaching the finally block.
        if (database == null) {
            return;
        }

        Cursor cursor = null;
        try {
            cursor = bookStore.query("books");

            // A null cursor leaves nothing to copy; returning here still runs the finally block,
            // whose endTransaction call is wrapped so any error it raises is only printed.
            if (cursor == null) {
                return;
            }

            // Opened before the first insert so every row lands in one commit; if a later step
            // throws, setTransactionSuccessful is skipped and endTransaction rolls back all rows
            // inserted so far.
            database.beginTransaction();
            // Indexes are looked up once rather than per row. Cursor.getColumnIndex returns -1 for
            // an absent column and reading that index throws, so a source table missing any of
            // these columns aborts and rolls back the whole copy.
            int download_idIndex = cursor.getColumnIndex("download_id");
            int is_readIndex = cursor.getColumnIndex("is_read");
            int gidIndex = cursor.getColumnIndex("gid");
            int viewpositionIndex = cursor.getColumnIndex("viewposition");
            int booktypeIndex = cursor.getColumnIndex("booktype");
            int bookauthorIndex = cursor.getColumnIndex("bookauthor");
            int booknameIndex = cursor.getColumnIndex("bookname");
            int bookcoverurlIndex = cursor.getColumnIndex("bookcoverurl");
            int booknewchapterIndex = cursor.getColumnIndex("booknewchapter");
            int bookupdatetimeIndex = cursor.getColumnIndex("bookupdatetime");
            int bookneednewtimeIndex = cursor.getColumnIndex("bookneednewtime");
            int booksrcIndex = cursor.getColumnIndex("booksrc");
            int bookdownloadinfoIndex = cursor.getColumnIndex("bookdownloadinfo");
            int bookneednewIndex = cursor.getColumnIndex("bookneednew");
            int bookreadtimeIndex = cursor.getColumnIndex("bookreadtime");
            int bookcurrentchapterIndex = cursor.getColumnIndex("bookcurrentchapter");
            int attachmentIndex = cursor.getColumnIndex("attachment");
            int lastcidIndex = cursor.getColumnIndex("lastcid");
            int lastchapterIndex = cursor.getColumnIndex("lastchapter");
            int offlineurlIndex = cursor.getColumnIndex("offlineurl");
            int offlineurltimeIndex = cursor.getColumnIndex("offlineurltime");
            int bookfreeIndex = cursor.getColumnIndex("bookfree");
            int autobuyIndex = cursor.getColumnIndex("autobuy");
            int viewprogressIndex = cursor.getColumnIndex("viewprogress");
            int bookaccesstimeIndex = cursor.getColumnIndex("bookaccesstime");
            int uidIndex = cursor.getColumnIndex("uid");
            int currentcidIndex = cursor.getColumnIndex("currentcid");
            int contenttypeIndex = cursor.getColumnIndex("contenttype");
            // moveToNext starts before the first row and returns false once the rows run out, so
            // an empty table inserts nothing but still commits.
            while (cursor.moveToNext()) {
                // A fresh ContentValues per row keeps one book's values out of the next insert.
                ContentValues values = new ContentValues();

                // Each getter follows the column's type: gid and the time columns are read as
                // long, viewprogress as float, and bookfree and autobuy as strings.
                values.put(DownloadColumns.download_id.name(), cursor.getInt(download_idIndex));
                values.put(DownloadColumns.is_read.name(), cursor.getInt(is_readIndex));
                values.put(DownloadColumns.gid.name(), cursor.getLong(gidIndex));
                values.put(DownloadColumns.viewposition.name(), cursor.getString(viewpositionIndex));
                values.put(DownloadColumns.booktype.name(), cursor.getInt(booktypeIndex));
                values.put(DownloadColumns.bookauthor.name(), cursor.getString(bookauthorIndex));
                values.put(DownloadColumns.bookname.name(), cursor.getString(booknameIndex));
                values.put(DownloadColumns.bookcoverurl.name(), cursor.getString(bookcoverurlIndex));
                values.put(DownloadColumns.booknewchapter.name(), cursor.getString(booknewchapterIndex));
                values.put(DownloadColumns.bookupdatetime.name(), cursor.getLong(bookupdatetimeIndex));
                values.put(DownloadColumns.bookneednewtime.name(), cursor.getLong(bookneednewtimeIndex));
                values.put(DownloadColumns.booksrc.name(), cursor.getString(booksrcIndex));
                values.put(DownloadColumns.bookdownloadinfo.name(), cursor.getString(bookdownloadinfoIndex));
                values.put(DownloadColumns.bookneednew.name(), cursor.getInt(bookneednewIndex));
                values.put(DownloadColumns.bookreadtime.name(), cursor.getLong(bookreadtimeIndex));
                values.put(DownloadColumns.bookcurrentchapter.name(), cursor.getString(bookcurrentchapterIndex));
                values.put(DownloadColumns.attachment.name(), cursor.getString(attachmentIndex));
                values.put(DownloadColumns.lastcid.name(), cursor.getString(lastcidIndex));
                values.put(DownloadColumns.lastchapter.name(), cursor.getString(lastchapterIndex));
                values.put(DownloadColumns.offlineurl.name(), cursor.getString(offlineurlIndex));
                values.put(DownloadColumns.offlineurltime.name(), cursor.getLong(offlineurltimeIndex));
                values.put(DownloadColumns.bookfree.name(), cursor.getString(bookfreeIndex));
                values.put(DownloadColumns.autobuy.name(), cursor.getString(autobuyIndex));
                values.put(DownloadColumns.viewprogress.name(), cursor.getFloat(viewprogressIndex));
                values.put(DownloadColumns.bookaccesstime.name(), cursor.getLong(bookaccesstimeIndex));
                values.put(DownloadColumns.uid.name(), cursor.getString(uidIndex));
                values.put(DownloadColumns.currentcid.name(), cursor.getString(currentcidIndex));
                values.put(DownloadColumns.contenttype.name(), cursor.getInt(contenttypeIndex));

                // SQLiteDatabase.insert returns -1 for a row it could not write instead of
                // throwing, so such a row does not stop the loop or the commit.
                database.insert("searchboxdownload", null, values);
            }

            // Reached only after every row is inserted; it is what makes endTransaction commit
            // rather than roll back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is printed and swallowed, so the caller of run() is not told the copy
            // failed.
            e.printStackTrace();
        }finally {
            try {
                // Commits if setTransactionSuccessful ran, otherwise rolls back.
                database.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the transaction ends, on both the success and failure paths.
            CursorUtils.closeCursor(cursor);
            CursorUtils.closeCursor(null);
        }
    }

    /**
     * Stores the collaborators without checking them; a null store makes query throw inside run(),
     * where it is caught and printed.
     */
    public BookMigrationTask(BookStore store, SQLiteDatabase sqLiteDatabase) {
        this.bookStore = store;
        this.database = sqLiteDatabase;
    }
}
