/*
 * Runs each script passed to onResult in the web view held by the given detail activity's
 * presenter.
 */
package com.lanmelor;

import android.webkit.WebView;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;

/**
 * WebView 脚本执行器
 * 用于在详情页中执行 JavaScript 代码
 */
public class WebViewScriptExecutor implements StringCallback3, EmptyMarker2 {
    public final DiscoveryNovelDetailActivity activity;

    public WebViewScriptExecutor(DiscoveryNovelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String script) {
        // A null link anywhere in the presenter and view-holder chain raises an exception that is
        // printed and swallowed here, so a failed lookup never reaches the caller.
        try {
            WebView webView = DiscoveryNovelDetailActivity.getDetailPresenter(activity).getViewHolder().webView;
            if (webView != null) {
                // The null callback means the script's return value is ignored.
                webView.evaluateJavascript(script, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
