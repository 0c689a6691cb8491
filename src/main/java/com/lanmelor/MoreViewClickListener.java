package com.lanmelor;

import android.view.View;

import app.reader.holder.ReaderEvent;
import com.baidu.searchbox.reader.view.ReaderMarkMoreView;

public class MoreViewClickListener implements View.OnClickListener {
    public final ReaderMarkMoreView moreView;

    public MoreViewClickListener(ReaderMarkMoreView readerMarkMoreView) {
        this.moreView = readerMarkMoreView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // When ClickThrottle reports throttling for the 500 ms window, the click is dropped:
        // nothing is reported and the menu stays open.
        if (ClickThrottle.isThrottled(500L)) {
            return;
        }
        // The book detail does not open when there is no book reader. The statistics and the menu
        // dismissal still run.
        if (this.moreView.bookReader != null) {
            this.moreView.bookReader.openNovelDetail(this.moreView.getBookInfo());
        }
        StatisticsTracker.trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting", "brief_introduction");
        StatisticsTracker.reportGidCidStat("novel", "click", "reader_setting", "more_intro", "");
        this.moreView.dismissMenu(true);
    }
}
