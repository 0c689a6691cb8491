package com.lanmelor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import app.ad.model2.BookInfo;
import app.ad.parcel.AdParcel;

/**
 * Receives the cloud reading progress the reader pulled for a book when its ad status arrived.
 * A cloud chapter other than the one the book opened at is offered as a chapter jump
 * (NovelFloatGuideActivity's cloud_progress_jump_dlg, whose ChapterJumpListener moves the reader).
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

    @Override
    public void onSuccess(Object result) {
        AdParcel progress = (AdParcel) result;
        if (progress.count == bookInfo.chapterIndex) {
            return;
        }
        // The full reader's jump (updateReaderLayout) takes the chapter's index first.
        progress.videoType = progress.count;
        Bundle extras = new Bundle();
        extras.putParcelable("extra", progress);
        extras.putBoolean("is_lite_reader", ReaderUtility.getLiteActivity() != null);
        new Handler(Looper.getMainLooper()).post(() -> PageLauncher.start("cloud_progress_jump_dlg", extras));
    }
}
