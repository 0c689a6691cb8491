/*
 * Runnable that runs only when no ad is showing, loading or pending, and checks whether the
 * current page's end matches through ReaderUtility; on a match with no page turn under way, it
 * tells AnimationState the chapter changed and schedules a follow-up check.
 */
package com.lanmelor;

import reader.model.PageItem;

public class DelayedCheckTask implements Runnable {
    @Override
    public void run() {
        if (!AdManagerHolder.getInstance().isShowingAd()
                && !AdManagerHolder.getInstance().isLoadingAd()
                && !AdManagerHolder.getInstance().isAdPending()) {
            final PageItem pagePanel = ReaderUtils.getCurrentPage();
            // A null page, or one with an empty start or end, ends the check.
            if (pagePanel != null && !pagePanel.start.isEmpty()
                    && !pagePanel.end.isEmpty()) {
                final boolean match = ReaderUtility.getInstance().matches(pagePanel.end);
                if (match) {
                    if (!ReaderUtils.isPageTurning()) {
                        AnimationState.getInstance().onChapterChanged(ReaderUtils.getCurrentPage());
                        // The follow-up runnable receives this task and runs 500 ms later.
                        UiScheduler.postDelayed(new DelayedCheckRunnable(this), 500L);
                    }
                }
            }
        }
    }

    public DelayedCheckTask(TaskOwner owner) {}
}
