/*
 * Handles a tap in the chapter menu list: it finds the matching chapter item through the current
 * reader presenter, hides the menu, then either updates bookmark state or refreshes the page text.
 * Afterwards it resets selection, flushes the performance report, logs the click and schedules a
 * delayed check.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import app.reader.presenter.ReaderPresenter;
import app.wire.Item;
import app.reader.holder.ReaderEvent;

public class ChapterItemClickListener implements AdapterView.OnItemClickListener
{

    /**
     * The fragment argument is not kept.
     */
    public ChapterItemClickListener(ChapterMenuFragment localChapterMenuFragment)
    {
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        ReaderPresenter localReaderPresenter = (ReaderPresenter)AppState.currentPresenter;
        if (localReaderPresenter == null)
            return;
        // positions count from the end of the list
        int i = localReaderPresenter.chapterModel.getChapters().items.size() - paramInt - 1;
        // With 10 items, tapped position 0 maps to index 9 and position 9 maps to index 0.
        Item localItem = localReaderPresenter.chapterModel.getChapters().getItem(i);
        int j = localItem.count;
        String str = localItem.getNote();
        Object[] arrayOfObject = new Object[0];
        ConditionalAction localConditionalAction = localReaderPresenter.actions.get("menu_hide");
        if (localConditionalAction != null)
            localConditionalAction.execute(arrayOfObject);
        // Only the note "-1:-1:-1" selects updateBookmarkState; any other note, including null,
        // refreshes the page text, and both calls get the item's count.
        if (TextUtils.equals(str, "-1:-1:-1"))
            localReaderPresenter.updateBookmarkState(j, str);
        else
            localReaderPresenter.refreshPageText(j, str);
        localReaderPresenter.resetSelection();
        ReaderPerformance.flushReport();
        ReaderHelper2.trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "catalog_bookmark", "bookmark_item");
        OverlayController.getInstance().resetTailAdData();
        // The check runs after 500 ms through UiScheduler.
        UiScheduler.postDelayed(new DelayedCheckTask(this), 500L);
    }
}
