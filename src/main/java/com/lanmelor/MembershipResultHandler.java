package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import app.ad.model2.ReaderManager;

/**
 * Applies the result of a membership query: stores the membership state,
 * starts free trials, schedules the timed retry and updates the VIP menu.
 */
public class MembershipResultHandler implements ResultCallback8 {

    public final NovelShelfManager presenter;
    public final long bookId;
    public final Context context;
    public final boolean notify;

    public MembershipResultHandler(NovelShelfManager presenter,
                                   long bookId,
                                   Context context,
                                   boolean notify) {
        this.presenter = presenter;
        this.bookId = bookId;
        this.context = context;
        this.notify = notify;
    }

    @Override
    public void onResult(DownloadTaskInfo result) {
        // With no result, a trial starts only if the stored duration is positive. Either way, the
        // timed retry and VIP menu steps are skipped.
        if (result == null) {
            long duration = presenter.getFreeDuration(bookId);
            if (duration > 0) {
                // No result → start a free trial with the stored duration
                presenter.saveMembershipState("bookfree", "");
                // This branch forces the flag true, while a non-null result copies
                // result.completed into it.
                NovelCoreReaderManagerCallbackImpl.jPrlwųjPrlw୮ų = true;
                NovelShelfManager.startFreeTrial(presenter, context, duration, notify);
            }
            return;
        }

        // Update shared state from the result
        NovelCoreReaderManagerCallbackImpl.jPrlwųjPrlw୮ų = result.completed;
        // This shared object is mutated in place, not copied.
        ItemState itemState = DefaultsHolder.companion;
        itemState.setConfig(result.config);
        itemState.progress = result.progressListener;
        itemState.vipInfo = result.vipInfo;
        if (itemState.progress != null && itemState.progress.active) {
            AdEventBus.INSTANCE.clearAll();
        }

        // Store the file name for this book
        NovelShelfManager.saveFileName(presenter, bookId, result.fileName);

        // Apply membership info from the request, trial info or book-free flag
        DownloadRequest request = result.request;
        if (request != null) {
            String url = request.url;
            String productName = request.name;
            long expireTime = request.expireTime;
            // Expiry is in seconds and compared with seconds since the epoch. An expired
            // membership is not stored, but the url is still handled.
            if (expireTime > System.currentTimeMillis() / 1000L) {
                presenter.saveMembershipState("membership", productName + ":" + expireTime);
                ReaderManager.getInstance(AppEnvironment.getContext()).notifyChange("7daysfree", null);
            }
            if (!TextUtils.isEmpty(url)) {
                NovelShelfManager.handleMembershipUrl(presenter, context, url, notify);
            }
        } else if (result.in7DaysFree) {
            String name = result.txtProfix;
            long expire = result.totalBytes;
            // totalBytes carries the trial expiry in seconds.
            if (expire > System.currentTimeMillis() / 1000L) {
                presenter.saveMembershipState("7daysfree", name + ":" + expire);
                ReaderManager.getInstance(AppEnvironment.getContext()).notifyChange("7daysfree", null);
            }
            NovelShelfManager.handleTrialTask(presenter, context, result.taskKey, notify);
        } else if (result.completed) {
            // Book-free flag set → start free trial with returned duration (seconds)
            presenter.saveMembershipState("bookfree", "");
            // endTime is in seconds, for example "600" gives 600000 ms.
            long durationSec = NovelUtility.parseLongSafe(result.endTime);
            long durationMs = durationSec * 1000L;
            NovelShelfManager.startFreeTrial(presenter, context, durationMs, notify);
        } else {
            // Otherwise → no membership
            presenter.saveMembershipState("", "");
            ReaderManager.getInstance(AppEnvironment.getContext()).notifyChange("7daysfree", null);
        }

        // Claimed guest day (isGot): the expiry is converted to milliseconds in place and retries
        // are scheduled
        if (result.isGot) {
            // downloadedBytes is multiplied in place, so the result keeps milliseconds afterwards.
            // Handling the same result twice would multiply it again.
            long remainingMs = (result.downloadedBytes *= 1000L) - System.currentTimeMillis();
            // An expired result returns here, skipping the reminder, the scheduler and the VIP
            // menu update.
            if (remainingMs <= 0) return;

            boolean missing = TextUtils.isEmpty(result.titleText) ||
                    TextUtils.isEmpty(result.imgUrl) ||
                    TextUtils.isEmpty(result.desc) ||
                    TextUtils.isEmpty(result.title);
            // If the guest offer's title, image, description or button text is empty, no reminder
            // or retry is scheduled, and the VIP menu update is skipped too.
            if (missing) return;

            if (presenter.shouldScheduleReminder(remainingMs)) {
                presenter.scheduleReminder(context, result, remainingMs);
            }

            // Hourly marks from 1 to 23 hours
            long[] endTimes = new long[23];
            // This gives endTimes[0] = 3600000 (1 h) up to endTimes[22] = 82800000 (23 h). That
            // still fits in an int.
            for (int i = endTimes.length - 1; i >= 0; i--) {
                endTimes[i] = (i + 1) * 60 * 60 * 1000;
            }

            // Only one scheduler runs at a time. A second timed result returns here and skips the
            // VIP menu update.
            if (TimedRetryScheduler.running) return;
            TimedRetryScheduler scheduler =
                    TimedRetryScheduler.getInstance(remainingMs, endTimes);
            scheduler.stateBundle = new StateBundle(this, result);
            scheduler.scheduleNext();
        }

        // Update the VIP menu based on the progress state
        ProgressCallback progressListener = result.progressListener;
        if (progressListener != null) {
            if (progressListener.active) {
                ReaderManager.getInstance(AppEnvironment.getContext())
                        .notifyChange("update_vip_menu", null);
                AdPolicy.hideChapterTailAd();
            } else {
                // Membership ended: the reader's VIP menu is brought up to date as well.
                ReaderManager.getInstance(AppEnvironment.getContext())
                        .notifyChange("update_vip_menu", String.valueOf(bookId));
            }
        }
    }
}
