package com.hz.wzsdk.core.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.web.CustomWebView;
import com.lanmelor.JsBridge3;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * An H5 page inside the SDK's fragment stack, with the JS bridge as "android". Back goes back in
 * the page's history first.
 */
public class WebViewFragment extends BaseCoreFragment {
    private static final String ARG_URL = "url";
    private static final String ARG_PARAMS = "params";
    private CustomWebView mWebView;

    public static WebViewFragment newInstance(String url, String params) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_PARAMS, params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wz_web_view;
    }

    @Override
    public void initView() {
        final CustomToolBar toolBar = findViewById(R.id.tool_bar);
        toolBar.setOnBackClickListener(v -> {
            if (!onBackPressedSupport()) {
                pop();
            }
        });
        mWebView = findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebView.addJavascriptInterface(new JsBridge3(mWebView, this), "android");
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title)) {
                    toolBar.setTitle(title);
                }
            }
        });
    }

    @Override
    public void initData() {
        String url = getSupportArguments().getString(ARG_URL);
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
