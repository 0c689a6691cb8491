/*
 * Shows a web page inside a novel tab and ties it to the tab lifecycle. onCreateView builds a
 * NovelLightBrowserView, sets up its WebView, attaches a JavaScript bridge and installs
 * ExternalWebViewClient; subclasses supply the page URL and the bridge function name. Selecting a
 * tab re-attaches any detached views, reapplies the bridge report and tells the page it became
 * visible; unselecting or pausing releases the tracker and pauses the WebView. refreshContent
 * checks the network and loads mUrl. The tab also shares the NovelTabManager singleton: a finished
 * page load adds it, selection at any index other than 2 removes it, and onDestroy resets the
 * manager.
 */
package com.baidu.searchbox.discovery.novel.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;
import com.baidu.searchbox.noveladapter.browser.NovelNetworkErrorView;
import com.example.novelaarmerge.R;
import com.lanmelor.AbstractIdentifiable;
import com.lanmelor.AppEnvironment;
import com.lanmelor.ClickThrottle;
import com.lanmelor.ColorResolver;
import com.lanmelor.DeviceInfo5;
import com.lanmelor.FeatureSwitch;
import com.lanmelor.Logger2;
import com.lanmelor.NetworkStatus;
import com.lanmelor.NovelJsBridge;
import com.lanmelor.NovelTabClickListener;
import com.lanmelor.NovelTabManager;
import com.lanmelor.NovelTabUrlProvider;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelWebTabLongClickListener;
import com.lanmelor.NovelWebViewClient;
import com.lanmelor.StringUtils3;
import com.lanmelor.ThemeUtils2;
import com.lanmelor.WebJsCallTask;
import com.lanmelor.WebSettingsWrapper;
import com.lanmelor.WebViewCore;
import com.lanmelor.WebViewUtils;
import com.lanmelor.WebViewWrapper;

import java.util.List;

import org.json.JSONObject;

/**
 * webtab to show network page
 */
public abstract class NovelWebTab extends NovelTab {

    public Context mContext;
    public NovelLightBrowserWebViewWarpper mWebViewWarpper;
    public NovelJsBridge mNovelJsBridge;

    public View mStateView;
    /**
     * Captured once in onCreateView from getUrl; refreshContent reloads this stored value, so a
     * later change in getUrl takes effect only when the view is created again.
     */
    public String mUrl;
    public NovelLightBrowserView mBrowserView;
    /**
     * Set by whichever of onCreateView or initBridge runs first while it is null: onCreateView
     * stores a label built from getBridgeFunctionName, initBridge the bare name. Later calls keep
     * the first value.
     */
    public String mBridgeFunction;
    public AbstractIdentifiable mWebViewListener;

    public NovelWebTab(Context context) {
        super(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // mContext is assigned inside this argument, so every later use of mContext in this method
        // sees the tab's context.
        FeatureSwitch.refreshFeature(mContext = getContext());
        mUrl = getUrl();
        mBrowserView = new NovelLightBrowserView(mContext, 2);
        mWebViewWarpper = mBrowserView.getLightBrowserWebViewWarpper();
        mStateView = mBrowserView.getStateViewContainer();
        // initWebview reads mWebViewWarpper, so it has to run after the field is assigned on the
        // line above.
        initWebview(mWebViewWarpper);
        WebViewUtils.ensureInitialized();
        mBrowserView.setErrorView(getErrorView());
        // The day and night background values here must match those in onNightModeChanged, which
        // applies them again when the mode switches.
        if (NovelUtility.isNightMode()) {
            mWebViewWarpper.getWebViewWrapper().setBackgroundColor(-15132391);
        } else {
            mWebViewWarpper.getWebViewWrapper().setBackgroundColor(-1);
        }
        mBrowserView.setBackgroundResource(com.example.novelaarmerge.R.color.GC9);

        mBrowserView.setExternalWebViewClient(new ExternalWebViewClient());
        // The bridge outlives the view, so a recreated view reuses it and rebinds it to the new
        // host.
        if (mNovelJsBridge == null) {
            mNovelJsBridge = new NovelJsBridge(getContext(),mWebViewWarpper.getWebViewWrapper());
        } else {
            mNovelJsBridge.bindHost(mWebViewWarpper.getWebViewWrapper());
        }
        // The page reaches the bridge through a global JavaScript object with this name, so
        // renaming it breaks every page script that calls it.
        mWebViewWarpper.getWebViewWrapper().addJavascriptInterface(mNovelJsBridge, "Bdbox_android_novel");
        mWebViewListener = new NovelTabUrlProvider(this);
        AppEnvironment.createSettings().registerWebView(mWebViewWarpper, mWebViewListener, null);
        WebViewWrapper browserWrapper = mWebViewWarpper.getWebViewWrapper();
        NovelWebTabLongClickListener longClickListener = new NovelWebTabLongClickListener(this);
        WebView longClickView = browserWrapper.webView;
        if (longClickView != null) {
            // In Android, setting a long-click listener also marks the view long-clickable, so
            // setLongClickable(false) must come after this call to take effect.
            longClickView.setOnLongClickListener(longClickListener);
        }
        WebView cancelView = mWebViewWarpper.getWebViewWrapper().webView;
        if (cancelView != null) {
            cancelView.cancelLongPress();
        }
        WebView longClickableView = mWebViewWarpper.getWebViewWrapper().webView;
        if (longClickableView != null) {
            longClickableView.setLongClickable(false);
        }
        WebSettingsWrapper cacheSettings = mWebViewWarpper.getWebViewWrapper().getWebViewCore().settingsWrapper;
        if (cacheSettings != null) {
            cacheSettings.setCacheEnabled(true);
        }
        WebSettingsWrapper cacheModeSettings = mWebViewWarpper.getWebViewWrapper().getWebViewCore().settingsWrapper;
        if (cacheModeSettings != null) {
            cacheModeSettings.settings.setCacheMode(0);
        }
        // When mBridgeFunction is already set, as on a recreated view, the earlier value is kept
        // rather than rebuilt.
        if (mBridgeFunction == null) {
            mBridgeFunction = NovelUtility.buildStateLabel("selected", "", getBridgeFunctionName());
        }
        return mBrowserView;
    }


    /**
     * Returns early when the wrapper or its core is null; each zoom setting is skipped separately
     * when its settings object is missing.
     */
    private void initWebview(NovelLightBrowserWebViewWarpper webViewWarpper) {
        WebViewWrapper webViewWrapper = mWebViewWarpper.getWebViewWrapper();
        if (webViewWrapper == null) {
            return;
        }
        WebView webView = webViewWrapper.webView;
        if (webView != null) {
            webView.setVerticalScrollBarEnabled(false);
        }

        WebViewCore webViewCore = webViewWrapper.getWebViewCore();
        if (webViewCore == null) {
            return;
        }
        WebSettingsWrapper zoomSettings = webViewCore.settingsWrapper;
        if (zoomSettings != null) {
            WebSettings settings = zoomSettings.settings;
            if (settings != null) {
                settings.setSupportZoom(false);
            }
        }
        WebSettingsWrapper zoomControlSettings = webViewCore.settingsWrapper;
        if (zoomControlSettings != null) {
            WebSettings settings = zoomControlSettings.settings;
            if (settings != null) {
                settings.setDisplayZoomControls(false);
            }
        }
        WebSettingsWrapper builtInZoomSettings = webViewCore.settingsWrapper;
        if (builtInZoomSettings != null) {
            WebSettings settings = builtInZoomSettings.settings;
            if (settings != null) {
                settings.setBuiltInZoomControls(false);
            }
        }
    }

    private NovelNetworkErrorView getErrorView() {
        NovelNetworkErrorView errorView =
                new NovelNetworkErrorView(getContext());
        // Style 2 is used on large screens and style 0 on all others.
        errorView.setStyle(!DeviceInfo5.isLargeScreen() ? 0 : 2);
        errorView.setTextButtonClickListener(new NovelTabClickListener(this));
        return errorView;
    }


    @Override
    public void onTabSelected() {
        super.onTabSelected();
        Logger2.logDebug("NovelWebTab",
                StringUtils3.builder("WebPage onTabSelected, hashCode= ").append(hashCode()).toString());

        // Tabs not at index 2 leave the shared manager here; onPageFinished adds the tab back
        // after the next load.
        if (getIndex() != 2) {
            List<NovelTab> tabs = NovelTabManager.getInstance().webTabs;
            if (tabs != null && tabs.contains(this)) {
                NovelTabManager.getInstance().removeTab(this);
            }
        }
        // When ColorResolver is enabled, the WebView and state view may have been detached, so
        // each is added back to mBrowserView. The parent checks matter because Android throws if a
        // view that already has a parent is added again.
        if (ColorResolver.isEnabled()) {
            if (mWebViewWarpper != null &&
                mWebViewWarpper.getWebViewWrapper().webView.getParent() == null) {
                if (mBrowserView != null) {
                    mBrowserView.addView(mWebViewWarpper.getWebViewWrapper().webView);
                    if (DEBUG) {
                        Log.i("java_bing", getClass().getSimpleName() + " onTabSelected");
                    }
                }
            }

            if (mStateView != null && mStateView.getParent() == null) {
                if (mBrowserView != null) {
                    mBrowserView.addView(mStateView);
                }
            }
        }
        // initBridge runs before the visibility dispatch, so the bridge exists and its report is
        // applied before the page hears that it is visible.
        initBridge();
        dispatchVisibilityChanged(true);
    }


    @Override
    public void onTabUnSelected() {
        super.onTabUnSelected();
        Logger2.logDebug("NovelWebTab",
                StringUtils3.builder("WebPage onTabUnSelected, hashCode= ").append(hashCode()).toString());
        // Unselecting does the same cleanup as onTabPause and also tells the page it is hidden.
        releaseTracker();
        if (mWebViewWarpper != null) {
            ClickThrottle.pauseWebView(mWebViewWarpper.getWebViewWrapper());
        }
        ClickThrottle.management(mStateView);
        dispatchVisibilityChanged(false);
    }

    /**
     * Calls the page's tab-switch callback only when the page has registered one. For callback
     * "onSwitch" and visibility true, the URL loaded is javascript:onSwitch({"visible":true}).
     * Exceptions are caught so a failure here never interrupts tab switching.
     */
    public final void dispatchVisibilityChanged(boolean visibility) {
        if (mNovelJsBridge != null && !TextUtils.isEmpty(mNovelJsBridge.getTabSwitchCallback()) && mWebViewWarpper != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("visible", visibility);
                mWebViewWarpper.loadUrl("javascript:" + mNovelJsBridge.getTabSwitchCallback() + "(" + object.toString() + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTabPause() {
        // Unlike onTabUnSelected, this sends no visibility change to the page and does not call
        // the superclass method.
        Logger2.logDebug("NovelWebTab",
                StringUtils3.builder("WebPage onPause, hashCode= ").append(hashCode()).toString());
        releaseTracker();
        if (mWebViewWarpper != null) {
            ClickThrottle.pauseWebView(mWebViewWarpper.getWebViewWrapper());
        }
        ClickThrottle.management(mStateView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.logDebug("NovelWebTab",
                StringUtils3.builder("WebPage onDestroy, hashCode= ").append(hashCode()).toString());
        if (mBrowserView != null) {
            // The browser view is destroyed before its parent's children are removed, and the
            // field is cleared so later calls such as refreshContent skip it.
            mBrowserView.destroy();

            ViewParent parent = mBrowserView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeAllViews();
            }
            mBrowserView = null;
        }
        if (mWebViewWarpper != null) {
            ClickThrottle.pauseWebView(mWebViewWarpper.getWebViewWrapper());
            mWebViewWarpper.destroy();
        }
        // reset the shared tab manager
        NovelTabManager manager = NovelTabManager.getInstance();
        manager.tabs.clear();
        manager.currentTab = null;
        NovelTabManager.instance = null;
        mContext = null;
    }


    /**
     * A bridge created here gets a null host when no view exists yet; onCreateView later rebinds
     * an existing bridge to its WebView.
     */
    public void initBridge() {
        if (mNovelJsBridge == null) {
            mNovelJsBridge = new NovelJsBridge(getContext(),
                    mWebViewWarpper == null ? null : mWebViewWarpper.getWebViewWrapper());
        }
        if (mBridgeFunction == null) {
            mBridgeFunction = getBridgeFunctionName();
        }
        mNovelJsBridge.applyUbcReport(mBridgeFunction);
    }

    public void releaseTracker() {
        if (mNovelJsBridge != null) {
            mNovelJsBridge.releaseUbcTracker();
        }
    }
    
    public void onReload() {
        refreshContent();
    }

    /**
     * The WebView is resumed before anything else, even when there is no network. Without network
     * the error state (3) is shown and nothing loads; otherwise the state view is hidden and mUrl
     * loads if it is not empty.
     */
    public void refreshContent() {
        if (mWebViewWarpper != null) {
            mWebViewWarpper.getWebViewWrapper().onResume();
        }

        if (mBrowserView != null) {
            getContext();
            if (!NetworkStatus.isNetworkAvailable()) {
                mBrowserView.showState(3);
                return;
            }
            mBrowserView.hideStateView();
            if (!TextUtils.isEmpty(mUrl)) {
                mBrowserView.loadUrl(mUrl);
            }
        }
    }

    @Override
    public void onNightModeChanged(boolean mode) {
        if (NovelTab.DEBUG) {
            Log.d("NovelTab", getClass().getSimpleName() + " onNightModeChanged ");
        }
        if (mWebViewWarpper == null || mWebViewWarpper.getWebViewWrapper() == null) {
            return;
        }
        if (mode) {
            mWebViewWarpper.getWebViewWrapper()
                           .setBackgroundColor(-15132391);
        } else {
            mWebViewWarpper.getWebViewWrapper()
                           .setBackgroundColor(-1);
        }
    }

    /**
     * If the bridge knows a host URL, a delayed task is scheduled with status "show"; otherwise an
     * empty page-visibility listener is installed on the bridge.
     */
    public void showStateView() {
        if (mNovelJsBridge == null) {
            return;
        }
        String url = mNovelJsBridge.getHostUrl();
        if (!TextUtils.isEmpty(url)) {
            loadUrlDelayed(url, "show");

        } else {
            mNovelJsBridge.setPageVisibilityListener(
                    new NovelJsBridge.PageVisibilityListener() {
                    });
        }
    }

    /**
     * Posts a WebJsCallTask on the WebView's own queue to run after 300 ms. Nothing is scheduled
     * when the URL is empty or the WebView is missing.
     */
    public void loadUrlDelayed(String url, String status) {
        if (mWebViewWarpper == null || mWebViewWarpper.getWebViewWrapper() == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            WebViewWrapper webViewWrapper = mWebViewWarpper.getWebViewWrapper();
            WebJsCallTask task = new WebJsCallTask(this, url, status);
            WebView webView = webViewWrapper.webView;
            if (webView != null) {
                webView.postDelayed(task, 300L);
            }
        }
    }

    /**
     * @return webpage url
     */
    public abstract String getUrl();

    public abstract String getBridgeFunctionName();

    public class ExternalWebViewClient extends NovelWebViewClient {
        @Override
        public void onPageFinished(WebViewWrapper webViewWrapper, String url) {
            super.onPageFinished(webViewWrapper, url);
            NovelTabManager.getInstance().addTab(NovelWebTab.this);
        }

        @Override
        public void onReceivedError(WebViewWrapper view, int errorCode, String description, String failingUrl) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebViewWrapper webViewWrapper, String url) {
            // Every navigation is loaded in this same WebView, and returning true stops the
            // default handling of the URL.
            WebView webView = webViewWrapper.webView;
            if (webView != null) {
                webView.loadUrl(url);
            }
            return true;
        }
    }
}
