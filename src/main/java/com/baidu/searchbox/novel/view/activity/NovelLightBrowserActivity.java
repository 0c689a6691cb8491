package com.baidu.searchbox.novel.view.activity;

/** Written from its callers. */

public class NovelLightBrowserActivity extends android.app.Activity {
    /** A web page in the light browser: the start URL its openers pass. */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity.showPage(this, getIntent().getStringExtra("bdsb_light_start_url"), null, null);
    }

    /** The back key does what the page's go-back call does: back in the page, else the page closes. */
    @Override
    public void onBackPressed() {
        com.baidu.searchbox.lightbrowser.view.LightBrowserWebView page = findPage(getWindow().getDecorView());
        if (page == null) {
            super.onBackPressed();
            return;
        }
        com.baidu.searchbox.lightbrowser.view.LightBrowserWebView.getUiHandler(page)
                .post(new com.lanmelor.BackOrFinishTask(new com.lanmelor.WebViewCallback(page)));
    }

    private static com.baidu.searchbox.lightbrowser.view.LightBrowserWebView findPage(android.view.View view) {
        if (view instanceof com.baidu.searchbox.lightbrowser.view.LightBrowserWebView) {
            return (com.baidu.searchbox.lightbrowser.view.LightBrowserWebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                com.baidu.searchbox.lightbrowser.view.LightBrowserWebView page = findPage(group.getChildAt(i));
                if (page != null) {
                    return page;
                }
            }
        }
        return null;
    }
}
