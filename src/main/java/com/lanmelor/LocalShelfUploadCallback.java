package com.lanmelor;

import java.util.List;

/**
 * The answer to the upload of the local books that waited for their cloud sync (requestBookShelf):
 * a success clears Installer's waiting list, a failure puts the books back; either way the shelf is
 * then fetched with the request's own arguments.
 */
public final class LocalShelfUploadCallback implements Callback6<String> {
    public final List<LocalBook> books;
    public final Callback6 callback;
    public final boolean refresh;
    public final String scene;
    public final boolean bizA;

    public LocalShelfUploadCallback(List<LocalBook> books, Callback6 callback, boolean refresh, String scene, boolean bizA) {
        this.books = books;
        this.callback = callback;
        this.refresh = refresh;
        this.scene = scene;
        this.bizA = bizA;
    }

    @Override
    public void onSuccess(Object result) {
        NovelShelfSync.releaseRequest();
        Installer.instance.refresh();
        NovelShelfSync.fetchBookShelf(callback, refresh, scene, bizA);
    }

    @Override
    public void onFailure() {
        NovelShelfSync.releaseRequest();
        Installer.instance.install(books);
        NovelShelfSync.fetchBookShelf(callback, refresh, scene, bizA);
    }
}
