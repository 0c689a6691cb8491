/*
 * Handles the answer to a reader's offer to add a book to the shelf, and closes the reader when
 * the guide ends. notifyNovelFollow broadcasts the choice inside the app and then either adds the
 * book or deletes its chapter file. It then reports the click, finishes the guide activity and
 * posts a delayed dismiss task. One lazily created instance serves the static entry points.
 * onGuideFinish clears it, so the next getInstance call builds a new one.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Intent;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;

public class NovelFollowManager implements NovelFloatGuideActivity.GuideListener {
    public static NovelFollowManager instance;

    public static NovelFollowManager getInstance() {
        if (instance == null) {
            synchronized (NovelFollowManager.class) {
                if (instance == null) {
                    instance = new NovelFollowManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onGuideFinish(Activity activity) {
        finishReaderActivity(activity);
        // Clears the static field through this, so later calls start with a fresh manager.
        this.instance = null;
    }

    @Override
    public void onGuidePause(Activity activity) {
    }

    @Override
    public void onGuideResume(Activity activity) {
    }

    public void notifyNovelFollow(NovelFloatGuideActivity activity, boolean addBookshelf, BookInfo bookInfo, boolean read) {
        Intent intent = new Intent("com.baidu.searchbox.discovery.novel.ACTION_NOVEL_FOLLOW_UPDATE");
        intent.putExtra("key_novel_info", bookInfo);
        intent.putExtra("key_novel_add_bookshelf", addBookshelf);
        intent.putExtra("key_novel_read", read);
        intent.putExtra("key_timestamp", System.currentTimeMillis());
        // Limits the broadcast to receivers in this app's own package.
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        if (addBookshelf) {
            if (bookInfo != null) {
                long novelId;
                // Books of type 4 get an id of -1 instead of a parsed one, so a type 4 book is
                // added with novelId -1.
                if (bookInfo.type != 4) {
                    novelId = NovelUtility.parseNovelId(bookInfo.id);
                } else {
                    novelId = -1L;
                }
                NovelShelfUtils.submitTask(new AddNovelTask(this, bookInfo, novelId), "addNovel", 3);

                NovelStatsLogger.logNovelAddEvent("add_novel", "reader_popup",
                        EventTracker.getFromSource(), bookInfo.id);
                // The toast task is posted 200 ms later, after the add task has been submitted.
                NovelShelfUtils.postMainOrDelayed(new UbcToastTask(this,bookInfo), 200L);
            }
        } else {
            // On decline, only a type 4 book has its chapter file deleted, keyed by its id as a
            // string.
            if (bookInfo != null && bookInfo.type == 4) {
                NovelUtility.deleteChapterFile(String.valueOf(bookInfo.id));
            }
        }

        String slot = "cancel";

        if (addBookshelf) {
            slot = "confirm";
        }

        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_popup", slot, null);

        // The guide activity is finished first, and the dismiss task posted 100 ms later still
        // receives it.
        activity.finish();

        NovelNewActManager.clearTaskCache();

        NovelShelfUtils.postMainOrDelayed(new GuideDismissTask(this, activity), 100L);
    }

    public static void finishReaderActivity(Activity activity) {
        ReaderMenuBridge controller = ReaderManager.getInstance(activity).pageController;
        // With no page controller there is no reader to close, so nothing happens.
        if (controller != null) {
            controller.finishActivity();
        }
    }
    /** The guide's answer: the book goes on the shelf or not (notifyNovelFollow). */
    public static void handleGuideClick(com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity arg0, boolean arg1, app.novel.download.BookInfo arg2, boolean arg3) {
        getInstance().notifyNovelFollow(arg0, arg1, arg2, arg3);
    }

    /** The offer's close (ReaderGuideClickListener): the book is declined (notifyNovelFollow). */
    public static void show(com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity arg0, boolean arg1, app.novel.download.BookInfo arg2, boolean arg3) {
        getInstance().notifyNovelFollow(arg0, arg1, arg2, arg3);
    }

    /** The guide is gone: its finish goes to this manager (onGuideFinish), which closes the reader it was offered from. */
    public static void dismissGuide(com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity arg0) {
        getInstance().onGuideFinish(arg0);
    }
}
