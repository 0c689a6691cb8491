/*
 * Handles a click on the reader's mark-more view. Unless throttled, it passes the view's TitleItem
 * and book info to the main menu's action handler, records a toolbar statistic and dismisses the
 * menu.
 */
package com.lanmelor;

import android.view.View;

import app.reader.holder.ReaderEvent;
import app.reader.presenter.ReaderPresenter;

import com.baidu.searchbox.reader.view.MainMenuView;
import com.baidu.searchbox.reader.view.ReaderMarkMoreView;

public class MarkMoreClickListener implements View.OnClickListener {
    public final ReaderMarkMoreView markView;
    public final String sourceTag;

    public MarkMoreClickListener(ReaderMarkMoreView readerMarkMoreView, String str) {
        this.markView = readerMarkMoreView;
        this.sourceTag = str;
    }

    @Override
    public void onClick(View v) {
        // When isThrottled(500L) returns true, the click does nothing at all.
        if (!ReaderUtility.isThrottled(500L)) {
            if (this.markView.mainMenuView != null) {
                IconActionHandler actionHandler = MainMenuView.getMenuController(this.markView.mainMenuView).getActionHandler();
                if (actionHandler != null) {
                    ReaderPresenter ReaderController = ReaderUtility.getReaderController();
                    if (ReaderController != null) {
                        ReaderController.markMoreOpened = true;
                    }
                    // The TitleItem is created once per view and then reused; sourceTag is set
                    // only at creation, so a later listener with another tag leaves it unchanged.
                    if (this.markView.titleItem == null) {
                        this.markView.titleItem = new TitleItem(this.markView.context, 4, null);
                        this.markView.titleItem.sourceTag = this.sourceTag;
                    }
                    actionHandler.onAction(this.markView.titleItem, this.markView.context, this.markView.getBookInfo());
                }
                // The statistic and the dismissal still run when there is no action handler.
                StatisticsTracker.trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting", "comment");
                this.markView.dismissMenu(true);
            }
        }
    }
}
