/*
 * Hosts a VIP charge web page inside a card view and follows the lifecycle of the floating guide
 * activity through its LifecycleCallback. The constructor inflates the layout, and initViews then
 * builds a light browser with its own error view, loading view, URL-handling client and JS bridge
 * before inserting it into the content container. setUrl stores the address and loads it. The
 * static accessors hand the url, close button, browser and wrapper to the listener and task
 * helpers. On resume, a callback name saved in default shared preferences is passed to a script
 * task run on the WebView; on finish, an optional toast and bus event follow.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.novel.common.ui.bdview.loadingview.LoadingView;
import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;
import com.baidu.searchbox.noveladapter.browser.NovelNetworkErrorView;
import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.WebViewWrapper;
import com.lanmelor.NovelWebViewClient;
import com.lanmelor.ChargeViewScriptTask;
import com.lanmelor.ClickDelegate;
import com.lanmelor.ColorResolver;
import com.lanmelor.CursorUtils;
import com.lanmelor.EmptyImpl;
import com.lanmelor.ThemeUtils2;
import com.lanmelor.VipChargeClickListener;
import com.lanmelor.VipChargeLayoutListener;
import com.lanmelor.NovelJsBridge;
import app.novel.sdk.ui.widget.toast.ToastHelper;

/**
 * PageName: NovelVipChargeView
 * PageType: VIP充值页面  由浮层弹窗动态展示
 * Desc: VIP充值页面(兼容夜间)
 */
public class NovelVipChargeView extends RelativeCardView implements NovelFloatGuideActivity.LifecycleCallback {
    /**
     * Last address given to setUrl; helpers read it through getUrl, and in-page navigation handled
     * by VipWebViewClient does not update it.
     */
    public String url;
    public ImageView closeButton;
    public NovelLightBrowserWebViewWarpper browserWrapper;
    public NovelLightBrowserView lightBrowserView;
    /**
     * Read only in onActivityFinish; it defaults to false, so no toast or bus event is produced
     * unless setNeedShowCloseToast(true) was called.
     */
    public boolean needShowCloseToast;

    public NovelVipChargeView(Context context) {
        this(context, null, 0);
    }

    public NovelVipChargeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NovelVipChargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes this view the parent, so the findViewById calls
        // in initViews can locate the close button and content container; initViews must run after
        // this step.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.novel_vip_charge_layout, this, true);
        initViews();
    }

    // Accessors used by the helper classes
    public static NovelLightBrowserWebViewWarpper getBrowserWrapper(NovelVipChargeView view) {
        return view.browserWrapper;
    }

    public static ImageView getCloseButton(NovelVipChargeView view) {
        return view.closeButton;
    }

    public static NovelLightBrowserView getLightBrowserView(NovelVipChargeView view) {
        return view.lightBrowserView;
    }

    public static String getUrl(NovelVipChargeView view) {
        return view.url;
    }

    public final void initViews() {
        closeButton = (ImageView) findViewById(R.id.vip_charge_close);
        Drawable mCloseIcon = ColorResolver.getDrawableById(R.drawable.novel_vip_charge_close);
        closeButton.setImageDrawable(mCloseIcon);
        ViewGroup contentLayout = (ViewGroup) findViewById(R.id.vip_charge_content);
        // The browser view is built in code rather than in the layout, and it is added to the
        // content container at the end of this method.
        lightBrowserView = new NovelLightBrowserView(getContext(), 2);
        browserWrapper = lightBrowserView.getLightBrowserWebViewWarpper();
        NovelNetworkErrorView errorView = new NovelNetworkErrorView(getContext());
        // The error view mode is chosen from the night-mode setting once, at construction, and is
        // not re-evaluated afterwards.
        errorView.setMode(ThemeUtils2.isNightMode() ? 2 : 0);
        errorView.setTextButtonClickListener(new VipChargeClickListener(this));
        lightBrowserView.setErrorView(errorView);
        lightBrowserView.setLoadingView(createLoadingView());
        lightBrowserView.setExternalWebViewClient(new VipWebViewClient());
        WebViewWrapper browserImpl = browserWrapper.getWebViewWrapper();
        NovelJsBridge jsBridge = new NovelJsBridge(getContext(), browserWrapper.getWebViewWrapper());
        // The wrapper's WebView may be null, in which case the bridge is not registered.
        WebView webView = browserImpl.webView;
        // Expose the JS bridge under the name used by the page scripts
        if (webView != null) {
            webView.addJavascriptInterface(jsBridge, "Bdbox_android_novel");
        }
        contentLayout.addView(lightBrowserView);
        // The listener is registered after the browser is already in the container, so it always
        // sees the browser view attached.
        getViewTreeObserver().addOnPreDrawListener(new VipChargeLayoutListener(this, contentLayout));
    }

    public final View createLoadingView() {
        LoadingView loadingView = new LoadingView(getContext());
        loadingView.setMsg(R.string.novel_loading);
        return loadingView;
    }

    /**
     * 设置接口
     *
     * @param url 加载Url
     */
    public void setUrl(String url) {
        // The url is stored before loading, so getUrl reflects the request even when the null
        // check skips the load; after construction lightBrowserView is always set.
        this.url = url;
        if (lightBrowserView != null) {
            lightBrowserView.loadUrl(url);
        }
    }

    /**
     * 设置是否需要显示关闭按钮Toast
     *
     * @param needShowCloseToast boolean
     */
    public void setNeedShowCloseToast(boolean needShowCloseToast) {
        this.needShowCloseToast = needShowCloseToast;
    }

    /**
     * 设置关闭按钮事件
     *
     * @param listener OnClickListener
     */
    public void setOnCloseListener(OnClickListener listener) {
        // With a null listener or no close button, any existing click handler stays in place;
        // otherwise the given listener is wrapped together with a reference to this view.
        if (closeButton != null && listener != null) {
            // 支持关闭Toast
            closeButton.setOnClickListener(new ClickDelegate(this, listener));
        }
    }

    @Override
    public void onActivityFinish(Activity activity) {
        if (needShowCloseToast) {
            ToastHelper.makeText(AppEnvironment.getContext(),
                    R.string.novel_download_list_toast_uncheck)
                    .show(false);
            CursorUtils.postBusEvent(new EmptyImpl());
        }
    }

    @Override
    public void onActivityPause(Activity activity) {
        // do nothing
    }

    @Override
    public void onActivityResume(Activity activity) {
        // An empty string is the fallback when no callback name was saved, and it is still passed
        // to the task.
        String tempCallback =
                PreferenceManager.getDefaultSharedPreferences(activity).getString("key_vip_callback_name", "");
        // Run the saved JS callback after a short delay
        if (browserWrapper != null) {
            WebViewWrapper browserImpl = browserWrapper.getWebViewWrapper();
            Runnable task = new ChargeViewScriptTask(this, tempCallback);
            WebView webView = browserImpl.webView;
            if (webView != null) {
                // Posting on the WebView runs the task on its UI thread after 300 ms; nothing is
                // posted when browserWrapper's WebView is null.
                webView.postDelayed(task, 300);
            }
        }
    }

    /**
     * Installed as the browser's external client; the page start and finish callbacks only
     * delegate to the base class.
     */
    public static class VipWebViewClient extends NovelWebViewClient {
        @Override
        public void onPageStarted(WebViewWrapper browserImpl, String url, Bitmap favicon) {
            super.onPageStarted(browserImpl, url, favicon);
        }

        @Override
        public void onPageFinished(WebViewWrapper browserImpl, String url) {
            super.onPageFinished(browserImpl, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebViewWrapper browserImpl, String url) {
            WebView webView = browserImpl.webView;
            if (webView != null) {
                webView.loadUrl(url);
            }
            return true;
        }
    }
}
