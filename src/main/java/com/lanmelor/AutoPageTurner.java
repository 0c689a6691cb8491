/*
 * Tracks page turns in the reader through shared static state and, at every interval of counted
 * turns, moves the ad manager's play position or marks its ad as showing. onPageChanged runs a
 * two-call cycle: a call that finds the page at a chapter edge sets turning, and the next call
 * clears it and moves turnCount by one in that turn's direction. shouldShowAd reads the same
 * turning and turnCount values, and scheduleHint blocks touches on a view and posts a delayed hint
 * task. onPageChanged, scheduleHint and shouldShowAd all do nothing or return false when interval
 * is zero or below.
 */
package com.lanmelor;

import android.view.View;

import java.lang.ref.WeakReference;

import com.lanmelor.ChapterInfo;
import reader.model.PageItem;
import app.common.ui.helper.ActivityTracker;

public abstract class AutoPageTurner {

    /**
     * Set by onPageChanged when the page sits at a chapter edge, and cleared by the very next
     * onPageChanged call, which also counts the turn.
     */
    public static boolean turning;
    /**
     * Direction of the latest onPageChanged call; scheduleHint accepts true here even when the
     * display is not ready.
     */
    public static boolean lastRequested;
    public static boolean paused;
    /**
     * Number of counted turns between ad checks; zero or below switches off onPageChanged,
     * scheduleHint and shouldShowAd.
     */
    public static int interval = 5;
    public static boolean touchEnabled = true;
    public static boolean hintShown;
    /**
     * Net count of edge turns: forward adds one and backward subtracts one, so it can drop below
     * zero.
     */
    public static int turnCount;

    public static void setTurning(boolean turning) {
        AutoPageTurner.turning = turning;
    }

    public static void onPageChanged(boolean forward) {

        if (interval <= 0) {
            return;
        }

        lastRequested = forward;

        boolean atEnd = false;
        if (interval > 0 && interval > 0) {
            PageItem page = ReaderUtility.getCurrentChapter();
            if (page != null) {
                // Going back counts as an edge only when the cursor is at its start, has not
                // reached its end and reports a count of 0.
                if (forward) {
                    atEnd = page.isLastPage();
                } else if (page.cursor != null && page.cursor.isAtStart() && !page.cursor.isEndReached()
                        && page.cursor.getCount() == 0) {
                    atEnd = true;
                }
            }
        }

        // Second call of the cycle: it consumes the flag and records the turn, skipping all ad
        // logic.
        if (turning) {
            turning = false;
            if (forward) {
                ++turnCount;
            } else {
                --turnCount;
            }
            return;
        }

        turning = atEnd;
        // True only when a banner exists and the reader's ptU4JǇptU4JьǇ() view is non-null and
        // visible; only the non-edge branch reads it.
        boolean resetToStart = (AdManager2.getInstance() != null)
                && AdManager2.getInstance().banner != null
                && ReaderUtility.getReader() != null && ReaderUtility.getReader().ptU4JǇptU4JьǇ() != null
                && ReaderUtility.getReader().ptU4JǇptU4JьǇ().getVisibility() == View.VISIBLE;

        if (turning) {
            // Continues only on a nonzero multiple of interval: with interval 5, turnCount 10 goes
            // on, while 7 or 0 returns.
            if (turnCount == 0 || turnCount % interval != 0) {
                return;
            }

            long post = AdManager2.getInstance().getPlayPosition();
            int delay = AdManager2.getInstance().getAdInterval();
            if (delay <= 0) {
                return;
            }

            if (!AdManager2.getInstance().isShowing()) {
                AdManager2.getInstance().setShowing(true);
            }
            if (post % delay == 0) {
                return;
            }

            // advance to the next multiple of the ad interval
            long delta = Math.abs(delay - post % delay);

            // With play position 7 and ad interval 3, 7 % 3 is 1, so delta is 2 and showNextAd
            // runs twice.
            for (int i = 0; i < delta; ++i) {
                AdManager2.getInstance().showNextAd(true);

            }
        } else {
            // Re-checks the edge through the chapter info's current item; if that item is null,
            // atEnd keeps the false value it had on reaching this branch.
            if (interval > 0 && interval > 0) {
                PageItem current = null;
                ChapterInfo info = ReaderUtility.getChapterInfo();
                if (info != null) {
                    current = info.getCurrentItem();
                }

                if (current != null) {
                    atEnd = current.isLastPage();
                }
            }

            if (atEnd) {
                if (turnCount == 0 || turnCount % interval != 0) {
                    return;
                }

                if (resetToStart) {
                    if (!AdManager2.getInstance().isShowing()) {
                        AdManager2.getInstance().setShowing(true);
                    }
                }

            }
        }
    }

    public static void scheduleHint(View view) {
        if (interval <= 0) {
            return;
        }

        if (view != null && (ShiftPageViewController.isDisplayReady() || lastRequested)) {
            touchEnabled = false;
            view.setOnTouchListener(new TouchBlocker());
            // The delayed task holds the view only weakly, so the 3.5 second wait does not keep
            // the view reachable.
            WeakReference ref = new WeakReference(view);
            HintRunnable hint = new HintRunnable(ref);
            ActivityTracker.getHandler().postDelayed(hint, 3500L);
        }
    }

    public static boolean shouldShowAd(int pos) {
        if (interval <= 0) {
            return false;
        } else if (AdManager2.getInstance().getAdInterval() <= 0) {
            return false;
        }

        // When the display is ready, the caller's pos is tested instead of the counter: with
        // interval 5, pos 10 gives true and pos 0 gives false.
        if (ShiftPageViewController.isDisplayReady()) {
            return pos != 0 && pos % interval == 0;
        }

        // Otherwise a nonzero multiple in turnCount counts only while onPageChanged's turning flag
        // is still set.
        boolean canShow = turnCount != 0 && turnCount % interval == 0;
        return turning && canShow;
    }
}
