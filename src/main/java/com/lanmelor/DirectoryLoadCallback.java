/*
 * Wraps a pirated-directory load result for a PirateBookLoader. On success it may first apply the
 * directory's chapters to the loader's book, then checks the result against the loader's book and
 * stored directory, forwarding either the directory or error code 2 to the wrapped callback. Load
 * errors are logged and passed through unchanged. A null wrapped callback means outcomes are only
 * logged or dropped.
 */
package com.lanmelor;

import android.text.TextUtils;

import org.geometerplus.fbreader.book.Book;

public class DirectoryLoadCallback implements Callback2 {

    public final PirateBookLoader loader;
    public final String directory;
    public final Callback2 callback;

    public DirectoryLoadCallback(PirateBookLoader loader, String directory, Callback2 callback) {
        this.loader = loader;
        this.directory = directory;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a PiratedDirectory, or the cast throws ClassCastException.
        PiratedDirectory piratedDirectory = (PiratedDirectory) result;
        Book book = this.loader.book;
        // Chapters are applied only when the book exists and it either has no chapter id or a
        // non-empty directory string was given.
        if ((book != null && TextUtils.isEmpty(book.getChapterId())) || (this.loader.book != null && !TextUtils.isEmpty(this.directory))) {
            PirateBookLoader pirateBookLoader = this.loader;
            pirateBookLoader.applyDirectoryChapters(pirateBookLoader.book, piratedDirectory, this.directory);
        }
        // Validation runs after any chapter update, so it sees the book as just modified.
        if (this.loader.isValidResult(this.loader.book, PirateBookLoader.getPiratedDirectory(this.loader), piratedDirectory)) {
            if (this.callback != null) {
                this.callback.onSuccess(piratedDirectory);
                return;
            }
            return;
        }
        AppLog2.warn("ReaderBookRepository", "loadPiratedDirectory onError code:" + 2 + "-msg:" + "result data is invalid");
        if (this.callback != null) {
            this.callback.onError(2, "result data is invalid");
        }
    }

    @Override
    public void onError(int i, String str) {
        AppLog2.warn("ReaderBookRepository", "loadPiratedDirectory onError code:" + i + "-msg:" + str);
        if (this.callback != null) {
            this.callback.onError(i, str);
        }
    }

}
