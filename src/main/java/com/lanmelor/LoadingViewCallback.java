/*
 * Adapts a loading view to Toggleable: every setChecked call, whatever its value, just refreshes
 * the view's theme.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.common.ui.bdview.loadingview.LoadingView;

public class LoadingViewCallback implements Toggleable {
    public final LoadingView loadingView;

    public LoadingViewCallback(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void setChecked(boolean checked) {
        loadingView.updateTheme();
    }
}
