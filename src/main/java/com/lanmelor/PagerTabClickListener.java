/*
 * Sends a click on a ReaderPagerTabHost tab to the host's tab click listener, if one is set, and
 * then flips the host's ascending-sort flag.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost;

public class PagerTabClickListener implements View.OnClickListener {
    public final ReaderPagerTabHost host;

    public PagerTabClickListener(ReaderPagerTabHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (ReaderPagerTabHost.getTabClickListener(this.host) != null) {
            ReaderPagerTabHost.getTabClickListener(this.host).onClick(view);
        }
        // Runs on every click, even when no listener is set.
        ReaderPagerTabHost.setAscendingSort(this.host, !ReaderPagerTabHost.isAscendingSort(this.host));
    }
}
