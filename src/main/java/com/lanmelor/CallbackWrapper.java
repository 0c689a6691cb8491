/*
 * Callback that, when a request finishes, releases the pending shelf request, refreshes the
 * installer instance and starts a new shelf sync that reuses the delegate and options from the
 * constructor.
 */
package com.lanmelor;

public final class CallbackWrapper implements Callback6 {
    public final Callback6 delegate;
    public final boolean autoSync;
    public final String bookId;
    public final boolean reload;

    public CallbackWrapper(Callback6 callback, boolean auto, String book, boolean reloadAfter) {
        this.delegate = callback;
        this.autoSync = auto;
        this.bookId = book;
        this.reload = reloadAfter;
    }

    @Override
    public  void onStart() {
        // The start callback also releases the request, so it is released both at start and at
        // result.
        NovelShelfSync.releaseRequest();
    }

    @Override
    public void onResult(Object obj) {
        String result = (String) obj;
        NovelShelfSync.releaseRequest();
        Installer.instance.refresh();
        NovelShelfSync.syncShelf(this.delegate, this.autoSync, this.bookId, this.reload);
    }
}
