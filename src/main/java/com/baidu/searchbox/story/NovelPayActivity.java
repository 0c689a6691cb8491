package com.baidu.searchbox.story;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The novel pay page: a web view on the start URL its callers pass in "bdsb_light_start_url"
 * (the buy, batch-buy and bean-product pages). Without a URL it closes at once.
 */
public class NovelPayActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("bdsb_light_start_url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links of the pay flow stay inside this page.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
