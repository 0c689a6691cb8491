package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.common.ui.bdview.tabs.TabItemViewLayout;

/**
 * Runs the tab's extra click listener, then the listener it wraps.
 */
public class TabClickListenerWrapper implements View.OnClickListener {
    public final TabItemViewLayout layout;
    public final View.OnClickListener listener;

    public TabClickListenerWrapper(TabItemViewLayout layout, View.OnClickListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener extra = TabItemViewLayout.getExtraTabClickListener(layout);
        if (extra != null) {
            extra.onClick(v);
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
