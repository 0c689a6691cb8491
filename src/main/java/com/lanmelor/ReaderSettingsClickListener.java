/*
 * Handles a tap on the chapter header unless ChapterDetailHeaderView.isLocalTxtOf reports true. In
 * that case nothing happens. Otherwise it passes the current book to the reader callback and
 * refreshes it, logs a reader_setting menu click, and then notifies the header's close listener.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.view.ChapterDetailHeaderView;

import app.ad.model2.ReaderManager;

public class ReaderSettingsClickListener implements View.OnClickListener {
    public final ChapterDetailHeaderView header;

    public ReaderSettingsClickListener(ChapterDetailHeaderView headerView) {
        this.header = headerView;
    }

    @Override
    public void onClick(View view) {
        if (!ChapterDetailHeaderView.isLocalTxtOf(this.header)) {
            BookHelper reader = ReaderManager.getInstance(header.getContext()).readerCallback;
            // The reader callback may be unset, and then only the statistic and close notification
            // run.
            if (reader != null) {
                reader.setBookInfo(ChapterDetailHeaderView.getCurrentBook(this.header));
                reader.refresh(false, false);
            }
            StatisticsTracker.reportGidCidStat("novel", "click", "reader_setting", "menu_into", "");
            if (ChapterDetailHeaderView.getCloseListener(this.header) != null) {
                ChapterDetailHeaderView.getCloseListener(this.header).onHeaderClick();
            }
        }
    }
}
