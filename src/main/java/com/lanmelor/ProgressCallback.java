package com.lanmelor;

/** Written from its callers. */

public interface ProgressCallback {
    default android.view.Window getWindow() {
        return null;
    }

    default void onPageStarted(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1) {
    }

    default boolean shouldOverrideUrlLoading(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1) {
        return false;
    }

    default android.webkit.WebResourceResponse shouldInterceptRequest(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1) {
        return null;
    }

    default void onTitleReceived(String arg0) {
    }

    default void onPageFinished(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1) {
    }

    default void onPageIconReceived(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1, android.graphics.Bitmap arg2) {
    }

    default void onPageLoaded(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1, boolean arg2) {
    }

    default void onProgressChanged(com.baidu.browser.sailor.BdSailorWebView arg0, int arg1) {
    }

    default void onReceivedError(com.baidu.browser.sailor.BdSailorWebView arg0, int arg1, String arg2, String arg3) {
    }

    default void onShow() {
    }

    default void c() {
    }

    default void d() {
    }

    default boolean isStateViewEnabled() {
        return false;
    }

    default void h() {
    }

    default void attachBrowserView(com.baidu.searchbox.lightbrowser.view.LightBrowserView arg0) {
    }

    default Object create(String arg0, com.lanmelor.BaseContainerPresenter arg1) {
        return null;
    }

    default void onViewInitialized() {
    }

    default void onRelease() {
    }

    default void onPageLoadError(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1) {
    }

    default void onDetach() {
    }

    default android.webkit.WebResourceResponse interceptRequest(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1) {
        return null;
    }

    default void onRequestIntercepted(String arg0) {
    }

    default void onPageStarted(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1, android.graphics.Bitmap arg2) {
    }

    default void onPageStart(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1) {
    }

    default void onVisitedHistoryUpdated(com.baidu.browser.sailor.BdSailorWebView arg0, String arg1, boolean arg2) {
    }

    com.lanmelor.ProgressCallback.Host host = null;
    void closePage();

    void onLowMemory();

    void refresh();

    void onConfigurationChanged(android.content.res.Configuration arg0);

    boolean onKeyDown(int arg0, android.view.KeyEvent arg1);

    default boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        return false;
    }

    com.lanmelor.ProgressCallback.ChromeHelper chromeHelper = null;
    boolean active = false;
    default void registerPresenter(Object arg0, com.lanmelor.BaseContainerPresenter arg1) {
    }

    default Object onWebViewCreated(android.app.Activity arg0, com.baidu.searchbox.lightbrowser.view.LightBrowserView.LightBrowserWebView.NgFxIaćNgFxIaટć arg1, android.content.Intent arg2) {
        return null;
    }

    public static class ChromeHelper {
        public void setup() {
        }

    }

    public static class Host {
        public android.app.Activity getActivity() {
            return null;
        }

        public boolean isActive() {
            return false;
        }

        public android.content.Intent getIntent() {
            return null;
        }

        public void finish() {
        }

    }

}
