package com.baidu.searchbox.noveladapter.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.lanmelor.BaseWebViewClient;
import com.lanmelor.NovelWebViewClient;

/**
 * Stand-in for the light browser view (outside code no registry serves): a framework WebView
 * (through NovelLightBrowserWebViewWarpper) under a state layer that shows a loading view while a
 * page loads and an error view when it fails. Page events go to the external client set by the
 * owner.
 */
public class NovelLightBrowserView extends FrameLayout {
    /** showState: the page is loading. */
    public static final int STATE_LOADING = 1;
    /** showState: the page could not be loaded (network error). */
    public static final int STATE_ERROR = 3;

    public final NovelLightBrowserWebViewWarpper webViewWarpper;
    public final FrameLayout stateViewContainer;
    public View errorView;
    public View loadingView;
    public NovelWebViewClient externalClient;
    public BaseWebViewClient externalBaseClient;

    public NovelLightBrowserView(Context arg0, AttributeSet arg1) {
        super(arg0, arg1);
        webViewWarpper = new NovelLightBrowserWebViewWarpper(arg0);
        stateViewContainer = new FrameLayout(arg0);
        init();
    }

    /** style: the browser style code the callers pass (2: embedded page). */
    public NovelLightBrowserView(Context arg0, int style) {
        this(arg0, (AttributeSet) null);
    }

    public final void init() {
        WebView webView = webViewWarpper.getWebViewWrapper().webView;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (externalClient != null) {
                    externalClient.onPageStarted(webViewWarpper.getWebViewWrapper(), url, favicon);
                }
                if (externalBaseClient != null) {
                    externalBaseClient.onPageStarted(webViewWarpper.getWebViewWrapper().webView, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadingView != null && loadingView.getVisibility() == VISIBLE) {
                    hideStateView();
                }
                if (externalClient != null) {
                    externalClient.onPageFinished(webViewWarpper.getWebViewWrapper(), url);
                }
                if (externalBaseClient != null) {
                    externalBaseClient.onPageFinished(webViewWarpper.getWebViewWrapper().webView, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    showState(STATE_ERROR);
                    if (externalClient != null) {
                        externalClient.onReceivedError(webViewWarpper.getWebViewWrapper(), error.getErrorCode(),
                                String.valueOf(error.getDescription()), request.getUrl().toString());
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (externalClient != null) {
                    return externalClient.shouldOverrideUrlLoading(webViewWarpper.getWebViewWrapper(), url);
                }
                if (externalBaseClient != null) {
                    return externalBaseClient.shouldOverrideUrlLoading(webViewWarpper.getWebViewWrapper().webView, url);
                }
                return false;
            }
        });
        // The page sits in its light browser web view, which holds it.
        View page = webViewWarpper.getWebView() != null ? webViewWarpper.getWebView() : webView;
        addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stateViewContainer.setVisibility(GONE);
        addView(stateViewContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public NovelLightBrowserWebViewWarpper getLightBrowserWebViewWarpper() {
        return webViewWarpper;
    }

    public View getStateViewContainer() {
        return stateViewContainer;
    }

    public void setExternalWebViewClient(NovelWebViewClient arg0) {
        externalClient = arg0;
    }

    public void setExternalWebViewClient(BaseWebViewClient arg0) {
        externalBaseClient = arg0;
    }

    public void setErrorView(View view) {
        if (errorView != null) {
            stateViewContainer.removeView(errorView);
        }
        errorView = view;
        if (view != null) {
            view.setVisibility(GONE);
            stateViewContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setLoadingView(View view) {
        if (loadingView != null) {
            stateViewContainer.removeView(loadingView);
        }
        loadingView = view;
        if (view != null) {
            view.setVisibility(GONE);
            stateViewContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Shows the loading (STATE_LOADING) or error (STATE_ERROR) view over the page. */
    public void showState(int state) {
        if (errorView != null) {
            errorView.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        }
        stateViewContainer.setVisibility(state == STATE_ERROR || state == STATE_LOADING ? VISIBLE : GONE);
    }

    public void hideStateView() {
        stateViewContainer.setVisibility(GONE);
    }

    public void loadUrl(String arg0) {
        if (loadingView != null) {
            showState(STATE_LOADING);
        }
        webViewWarpper.loadUrl(arg0);
    }

    public void destroy() {
        removeAllViews();
        webViewWarpper.destroy();
    }

    public static class LightBrowserWebViewWarpper {
    }

}
