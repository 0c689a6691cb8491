package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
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
        Context context = AppEnvironment.getContext();
        Intent intent = new Intent(context, NovelFloatGuideActivity.class);
        intent.putExtra("guide_type", "cloud_progress_jump_dlg");
        intent.putExtra("extra", progress);
        intent.putExtra("is_lite_reader", ReaderUtility.getLiteActivity() != null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
    }
}
