/*
 * Forwards clicks to the header view's closeListener and calls onHeaderClick only when that
 * listener is set.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.view.ChapterDetailHeaderView;

public class HeaderClickListener implements View.OnClickListener {
    public final ChapterDetailHeaderView headerView;

    public HeaderClickListener(ChapterDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        if (headerView.closeListener != null) {
            headerView.closeListener.onHeaderClick();
        }
    }
}
