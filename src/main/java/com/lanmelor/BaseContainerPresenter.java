/*
 * Hosts a light browser view inside an activity and forwards most web page events to an optional
 * external ProgressCallback. initView inflates the layout, resolves the start URL from the
 * launching intent, and applies orientation and status-bar options. It then wires clients, a
 * scheme dispatcher and bridges into the browser view, and calls loadContent last. handleIntent
 * re-resolves the URL from a new intent and loads again when it is non-empty. Subclasses supply
 * loadContent, back handling and load-error handling. browserView must be set, by initView or
 * setBrowserView, before reload, handleIntent or onLayoutChanged, which dereference it without a
 * readiness check.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.searchbox.lightbrowser.view.LightBrowserView;
import com.example.novelaarmerge.R;

import blink.init.BlinkInitHelper;
import app.novel.reader.ReaderActivity;
import app.core.ad.wallet.WalletUrlBuilder;
import app.common.ui.helper.ActivityTracker;

import java.util.regex.Pattern;

public abstract class BaseContainerPresenter extends BasePresenter implements PresenterCallback, ActivityHost, ProgressCallback {
    /**
     * Mirrors the runtime debug flag and gates the debug logging in runJavascript and initView.
     */
    public static final boolean DEBUG = AppRuntime3.DEBUG;
    /**
     * Supplies the activity, its intent and finish(); most methods use it without a null check,
     * although attachView checks it.
     */
    public ReaderHost host;
    /**
     * Created by initView only when config gives no container; otherwise it stays as set through
     * setBrowserView, or null.
     */
    public LightBrowserView browserView;

    /**
     * Found by id in attachView; initView adds the content layout to it and may register the
     * global layout listener on it.
     */
    public FrameLayout rootView;
    /**
     * May be null; it supplies an optional prebuilt container, a title and the default for the
     * URL-append flag in resolveUrl.
     */
    public LayoutHost config;
    /**
     * Nullable; every forwarding callback below checks it before calling.
     */
    public ProgressCallback externalListener;
    /**
     * Set from resolveUrl by initView, which may store an empty string when the intent URL fails
     * validation.
     */
    public String currentUrl;
    public String autoRotateValue;
    /**
     * Holds the listener that initView registers on rootView when the activity is translucent.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Only stores its arguments; no view work happens until initView runs.
     */
    public BaseContainerPresenter(ReaderHost host, LayoutHost config, ProgressCallback externalListener) {
        this.host = host;
        this.config = config;
        this.externalListener = externalListener;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {}

    /**
     * Applies the value unconditionally; the callers in initView compare with the current
     * orientation first.
     */
    public final void setOrientation(int requestedOrientation){
        final Activity activity = host.getActivity();
        activity.setRequestedOrientation(requestedOrientation);
    }

    /**
     * contentView must contain a view with id rootview, because initView adds to rootView without
     * a null check; the lookup runs even when the host is inactive.
     */
    public void attachView(View contentView) {
        if (host != null && host.isActive()){
            host.getActivity().setContentView(contentView);
        }
        rootView = contentView.findViewById(R.id.rootview);
    }

    public abstract boolean handleBackPressed();

    /**
     * The runtime hook runs first, then the activity's intent is replaced and back history is
     * cleared before the new URL is loaded. If the URL resolves to empty, history is already
     * cleared, nothing loads and currentUrl keeps its old value.
     */
    public void handleIntent(Intent intent) {
        AppRuntime3.getRuntimeHooks().onIntent(host.getActivity(), intent);

        host.getActivity().setIntent(intent);
        browserView.getLightBrowserWebView().NgFxIaćNgFxIaટć().clearHistory();
        final String url = resolveUrl(intent);
        if (!TextUtils.isEmpty(url)) {
            currentUrl = url;
            loadContent();
        }
    }

    /**
     * The light status bar flag that fullscreen toggles exists from Android 6.0 (API 23) on.
     */
    public final boolean isFullscreenUnsupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * A click on one of the container's views; the base handles none, subclasses map their own.
     */
    public void onViewClicked(View v) {
    }

    /**
     * Only a ReaderActivity can report itself translucent; any other host activity yields false.
     */
    public final boolean isActivityTranslucent() {
        if (host.getActivity() instanceof ReaderActivity) {
            return ((ReaderActivity) host.getActivity()).isTranslucent();
        }
        return false;
    }

    public final int getOrientation() {
        return host.getActivity().getRequestedOrientation();
    }

    /**
     * Acts only when the "layoutfullscreen" extra is exactly "1"; a missing or different value
     * returns at once. Existing decor flags are kept and layout-fullscreen is ORed in. Night mode
     * then clears the light-status-bar flag and day mode sets it, so status bar icons contrast
     * with the theme.
     */
    public final void setTransparentStatusBar(Intent intent) {
        String layoutfullscreen = intent.getStringExtra("layoutfullscreen");
        if (!TextUtils.equals(layoutfullscreen, "1")) {
            return;
        }

        // The ReaderActivity is marked non-translucent before the window flags change.
        if (host.getActivity() instanceof ReaderActivity) {
            ((ReaderActivity) host.getActivity()).setTranslucent(false);
        }
        int decorVisibility = getWindow().getDecorView().getSystemUiVisibility();
        final int flag_fullscreen = decorVisibility | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int option;
        if (ThemeUtils2.isNightMode()) {
            option = flag_fullscreen & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            option = flag_fullscreen | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(option);
        // Drawing the bar backgrounds is needed for setStatusBarColor to take effect, and the
        // color set is the transparent resource.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(host.getActivity().getResources().getColor(R.color.novel_transparent, null));
    }

    //处理需要返回到别的APP的场景
    public boolean hasBackUrl(){
        // True when the intent has extras and "other_app_back_url" is non-empty.
        return  host.getIntent().getExtras() != null && !TextUtils.isEmpty(host.getIntent().getExtras().getString("other_app_back_url"));
    }

    /**
     * The back URL is opened only when its scheme validates, yet true is returned either way. The
     * extra is then removed, so a second back press returns false.
     */
    public final boolean handleBackToOtherApp(){
        if (host.getIntent().getExtras() != null && hasBackUrl()){
            Activity context = host.getActivity();
            String backUrl = host.getIntent().getExtras().getString("other_app_back_url");
            if (OrderJsonBuilder.isValidScheme(backUrl)){
                //解析后进行跳转
                NetworkStatus.openUriInApp(context, Uri.parse(backUrl));
            }
            host.getIntent().removeExtra("other_app_back_url");
            return true;
        }
        return false;
    }

    @Override
    public void closePage() {
        // onKeyDown reaches this when handleBackPressed does not consume the back key.
        host.finish();
    }

    public abstract void loadContent();

    public void registerDispatcher() {

    }

    @Override
    public void onPageStarted(BdSailorWebView view, String url) {
        if (externalListener != null) {
            externalListener.onPageStarted(view, url);
        }
    }

    /**
     * With no listener this returns false, so the URL is not overridden.
     */
    @Override
    public boolean shouldOverrideUrlLoading(BdSailorWebView view, String url) {
        if (externalListener != null) {
            return externalListener.shouldOverrideUrlLoading(view, url);
        }
        return false;
    }

    /**
     * Returns the listener's response, or null without a listener; a non-null response also
     * triggers onRequestIntercepted for that URL.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(BdSailorWebView v, String url) {
        WebResourceResponse webResourceResponse = null;
        if (externalListener != null) {
            webResourceResponse = externalListener.shouldInterceptRequest(v, url);
            if (webResourceResponse != null && externalListener != null) {
                externalListener.onRequestIntercepted(url);
            }
        }
        return webResourceResponse;
    }

    @Override
    public void onPageFinished(BdSailorWebView view, String url) {
        if (externalListener != null) {
            externalListener.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageIconReceived(BdSailorWebView view, String url, Bitmap bitmap) {
        if (externalListener != null) {
            externalListener.onPageIconReceived(view, url, bitmap);
        }
    }

    @Override
    public void onTitleReceived(String title) {
        if (externalListener != null) {
            externalListener.onTitleReceived(title);
        }
    }

    @Override
    public void onPageLoaded(BdSailorWebView view, String url, boolean success) {
        if (externalListener != null) {
            externalListener.onPageLoaded(view, url, success);
        }
    }

    /**
     * Not forwarded here; each subclass decides how a load error is shown.
     */
    @Override
    public abstract void onPageLoadError(BdSailorWebView view, String url);

    @Override
    public void onProgressChanged(BdSailorWebView webView, int newProgress) {
        if (externalListener != null) {
            externalListener.onProgressChanged(webView, newProgress);
        }
    }

    @Override
    public void onReceivedError(BdSailorWebView webView, int statusCode, String description, String url) {
        if (externalListener != null) {
            externalListener.onReceivedError(webView, statusCode, description, url);
        }
    }

    /**
     * Skipped when the inner web view is not ready.
     */
    @Override
    public void onLowMemory() {
        if (isBrowserReady()) {
            browserView.ZThDsĽZThDsʃĽ();
        }
    }

    /**
     * Checks all three levels, browser view, light web view and inner web view, so callers can
     * dereference the whole chain.
     */
    public boolean isBrowserReady() {
        return browserView != null
                && browserView.getLightBrowserWebView() != null
                && browserView.getLightBrowserWebView().NgFxIaćNgFxIaટć() != null;
    }


    /**
     * Empty content, or a browser that is not ready, is dropped silently. Content without the
     * scheme is prefixed, e.g. "foo()" becomes "javascript:foo()", and the null callback discards
     * any result.
     */
    public void runJavascript(String content) {
        if (TextUtils.isEmpty(content)|| !isBrowserReady()) {
            return;
        }
        if (!content.startsWith("javascript:")) {
            content = StringUtils3.concat("javascript:", content);
        }
        if (DEBUG) {
            StringUtils3.logDebug("webView load is :", content, "BaseContainerPresenter");
        }
        browserView.getLightBrowserWebView().NgFxIaćNgFxIaટć().evaluateJavascript(content, null);
    }

    @Override
    public void onShow() {
        if (externalListener != null) {
            externalListener.onShow();
        }
    }

    @Override
    public void c() {
        if (externalListener != null) {
            externalListener.c();
        }
    }

    @Override
    public void d() {
        if (externalListener != null) {
            externalListener.d();
        }
    }

    /**
     * Defaults to true without a listener, matching the hint default in initView.
     */
    @Override
    public boolean isStateViewEnabled() {
        if (externalListener != null) {
            return externalListener.isStateViewEnabled();
        }
        return true;
    }

    /**
     * No readiness check, so browserView must already be non-null; refresh delegates here.
     */
    public void reload() {
        browserView.ymGUnwĆymGUnwОĆ();
    }

    @Override
    public void refresh() {
        this.reload();
    }

    @Override
    public void h() {
        if (externalListener != null) {
            externalListener.h();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {}

    /**
     * Runs on every global layout of rootView once initView registers it, which happens only for a
     * translucent activity; it calls the browser view and then hides the soft keyboard using the
     * decor view's window token.
     */
    public void onLayoutChanged() {
        browserView.wouaoząwouaozౖą();
        ActivityTracker.hideSoftInput(AppRuntime3.getAppContext(), getWindow().getDecorView().getWindowToken());

        if (!TextUtils.isEmpty(autoRotateValue)) {
            if ("-1".equals(autoRotateValue)) {

            }
        }
    }

    /**
     * For the back key, the subclass handler goes first; if it does not consume the key, the page
     * is closed and false is still returned. Other keys reach the browser only when it is ready.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBackPressed()) {
                return true;
            }
            closePage();
        } else if (isBrowserReady() && browserView.onKeyDown(keyCode, event)) {
            return true;
        }
        return false;
    }

    /**
     * Permission results reach the browser view only when the inner web view is ready.
     */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (isBrowserReady()) {
            browserView.m6p4xĒm6p4xాĒ(requestCode, permissions, grantResults);
        }
    }
    
    /**
     * The layout is attached first because the orientation, listener and content steps need
     * rootView. The browser engine is initialised before any LightBrowserView is built, and
     * loadContent runs only after wiring and the listener's onViewInitialized.
     */
    public void initView() {
        attachView(getWindow().getLayoutInflater().inflate(R.layout.light_browser_activity, null));

        currentUrl = resolveUrl(host.getIntent());
        Intent intent = host.getIntent();
        // Values "0", "1" and "2" select unspecified, portrait and landscape; any other non-empty
        // value leaves orientation unchanged. On Android 8.0 a translucent activity may not
        // request a fixed orientation, so a ReaderActivity is first converted from translucent.
        String originalValue = intent.getStringExtra("forbidautorotate");
        if (!TextUtils.isEmpty(originalValue)) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                if (host.getActivity() instanceof ReaderActivity) {
                    ((ReaderActivity) host.getActivity()).convertFromTranslucentCompat();
                }
            }
            switch (originalValue) {
                case "0":
                    if (getOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) setOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    break;
                case "1":
                    if (getOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case "2":
                    if (getOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
            }
        }
        setTransparentStatusBar(intent);
        // Registered only when the activity is translucent and the rootview id was found.
        if (isActivityTranslucent() && rootView != null) {
                 layoutListener = ()-> onLayoutChanged();
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }


        BlinkInitHelper.getInstance(AppRuntime3.getAppContext()).init();
        LinearLayout contentView = null;
        // Without a config container, a new browser view fills a vertical LinearLayout with weight
        // 1. Otherwise the config's container is used as-is and no browser view is created here.
        if (config == null || config.getContainer() == null) {
            browserView = new LightBrowserView(host.getActivity(), this, 2);
            LinearLayout linearLayout = new LinearLayout(host.getActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            contentView = linearLayout;
            LinearLayout.LayoutParams scrollParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            scrollParam.weight = 1;
            contentView.addView(browserView, scrollParam);
        } else {
            contentView = config.getContainer();
        }

        final LinearLayout.LayoutParams mainParam1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.addView(contentView, mainParam1);

        // With a config container, this block runs only if setBrowserView supplied a ready view
        // beforehand.
        if (isBrowserReady()) {
            final LightBrowserView view = browserView;
                view.setExternalWebViewClient(new ContainerWebViewClient(this, null));
                view.setExternalWebChromeClient(new PresenterChromeClient(this, null));
                view.setWebpageStatesChangedListener(this);
                // The state view is hidden only when "hide_state_view" is exactly "true"; any
                // other value or a missing extra shows it.
                view.setStateViewVisible(!"true".equals(host.getIntent().getStringExtra("hide_state_view")));
                view.setSource(host.getIntent().getStringExtra("source"));
                // The fixed name is used unless config supplies a non-empty title.
                String titleText =  "LightBrowserActivity";
                if (config != null) {
                    if (!TextUtils.isEmpty(config.getTitle())) {
                        titleText = config.getTitle();
                    }
                }
                view.getLightBrowserWebView().nY6UDŘnY6UDࣖŘ(titleText);
                // Defaults to true when there is no listener, as isStateViewEnabled does.
                boolean hint = true;
                if (externalListener != null) {
                    hint = externalListener.isStateViewEnabled();
                }
                view.getLightBrowserWebView().P58KCŠP58KCƮŠ(hint);
                view.getLightBrowserWebView().fKG8SŜfKG8SĊŜ(true);
                // File access is turned off on the inner web view's settings.
                view.getLightBrowserWebView().NgFxIaćNgFxIaટć().getSettings().setAllowFileAccess(false);
                view.getLightBrowserWebView().ECjLEīECjLE݆ī(BaseContainerPresenter.this);
                view.getLightBrowserWebView().ZThDsĽZThDsʃĽ(new ContainerWebViewListener(BaseContainerPresenter.this));

            // When the light web view returns a non-null object, it is tied to this presenter in
            // InstanceHolder.
            Object webIntent = browserView.getLightBrowserWebView().ymGUnwĆymGUnwОĆ();
            if (webIntent != null) {
                InstanceHolder.getInstance().attachHost(webIntent, BaseContainerPresenter.this);
            }

            InstanceHolder.getInstance().createViewHelper(browserView);

            DynamicSchemeDispatcher dispatcher = new DynamicSchemeDispatcher(
                    new PresenterSchemeContext(this), DebugConfig.create("lightBrowser", this) );
            if (isBrowserReady()) {
                // The dispatcher is registered on the browser's dispatcher under the "datachannel"
                // key.
                browserView.getDispatcher().PMOieYĊPMOieY̗Ċ("datachannel", dispatcher);
            } else {
                if (DEBUG) {
                    Log.e("BaseContainerPresenter", "setDynamicSchemeDispatcher mLightBrowserView is null.");
                }
            }
            InstanceHolder.getInstance().onActivityResult(host.getActivity(),
                    browserView.getLightBrowserWebView().NgFxIaćNgFxIaટć(), host.getIntent());
            if (isBrowserReady()) {
                Object objSpawnService = browserView.getLightBrowserWebView().ymGUnwĆymGUnwОĆ();
                if (objSpawnService != null) {
                    // A second non-null object from the same call gets a ContainerJsBridge bound
                    // to this presenter.
                    InstanceHolder.getInstance().bindHandler(objSpawnService, new ContainerJsBridge(this));
                }
            }
        }

        chromeHelper.setup();

        if (externalListener != null) {
            externalListener.onViewInitialized();
        }


        // Loads content, then fires the creation hook, records launch statistics and passes the
        // start intent to the runtime hook.
        loadContent();
        AppRuntime3.getRuntimeHooks().onBrowserCreated();
        LaunchStatistics.record("light_browser");
        Intent startIntent = host.getIntent();
        AppRuntime3.getRuntimeHooks().onIntent(host.getActivity(), startIntent);

    }

    public final String resolveUrl(Intent intent) {
        String url = intent.getStringExtra("url");

        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra("bdsb_light_start_url");
        }

        if (!TextUtils.isEmpty(url)) {
            String originUrl = url;
            int index = TextUtils.isEmpty(url) ? -1 : url.indexOf("?");
            if (index > 0) {
                url = url.substring(0, index);
            }
            boolean isUrl = false;
            try {
                // A matcher exception is swallowed and counts as not a URL, which moves on to the
                // stricter regex below.
                isUrl = Patterns.WEB_URL.matcher(url).matches();
            } catch (Exception e) {

            }
            if (!isUrl) {
                // The fallback accepts only http, https or ftp schemes and requires the whole
                // string to match.
                String regex = "(https?|ftp)://[-A-Za-z0-9+&@#/%?=~_|!:,.;{]+[-A-Za-z0-9+&@#/%=~_|}]";
                try {
                    isUrl = Pattern.compile(regex).matcher(url).matches();
                } catch (Exception e) {

                }
            }
            if (!isUrl) {
                return "";
            }
            url = originUrl;

            String walletAppId = intent.getStringExtra("bdsb_wallet_appid");
            boolean isLightApp = !TextUtils.isEmpty(walletAppId) && TextUtils.isDigitsOnly(walletAppId);

            if (isLightApp) {
            }
            else {
                isLightApp = !TextUtils.isEmpty(LightAppUtils.extractLightAppId(url));
            }

            boolean isVisible = false;
            // Precedence: a string "append" equal to "1", then the boolean "bdsb_append_param",
            // then config.isVisible(), else false.
            if (intent.hasExtra("append")) {
                isVisible = TextUtils.equals(intent.getStringExtra("append"), "1");
            } else if (intent.hasExtra("bdsb_append_param")) {
                isVisible = intent.getBooleanExtra("bdsb_append_param", false);
            } else {
                isVisible = config == null ? false : config.isVisible();
            }

            if (isVisible) {
                WalletUrlBuilder builder = WalletUrlBuilder.getInstance();
                url = builder.appendParams(url);
            }
            // A present extra is added as a query parameter of the same name; a missing one leaves
            // the URL unchanged.
            String baiduboxApp = intent.getStringExtra("baiduboxapp");
            if (baiduboxApp != null) {
                url = ActivityTracker.addParam(url, "baiduboxapp",
                        baiduboxApp);
            }
            return url;
        }
        return "";
    }

    /**
     * Needed when config provides its own container, since initView then builds no browser view.
     */
    public void setBrowserView(LightBrowserView browserView) {
        this.browserView = browserView;
    }
}
