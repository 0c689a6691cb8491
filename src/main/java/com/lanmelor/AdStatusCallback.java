package com.lanmelor;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import app.ad.model2.BookInfo;
import app.ad.parcel.AdParcel;

/**
 * Receives the cloud reading progress the reader pulled for a book when its ad status arrived.
 */
public class AdStatusCallback implements Callback6<AdParcel> {
    public final NovelCoreReaderManagerCallbackImpl callback;
    public final boolean status;
    public final BookInfo bookInfo;

    public AdStatusCallback(NovelCoreReaderManagerCallbackImpl callback, boolean status, BookInfo bookInfo) {
        this.callback = callback;
        this.status = status;
        this.bookInfo = bookInfo;
    }
}
