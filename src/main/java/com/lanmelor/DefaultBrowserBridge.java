package com.lanmelor;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.searchbox.lightbrowser.view.LightBrowserView;

/** Written from its callers. */

public class DefaultBrowserBridge implements com.lanmelor.BrowserBridge {
    @Override
    public void initWebView(android.content.Context arg0, com.baidu.browser.sailor.BdSailorWebView arg1, BaseUrlProvider arg2) {
    }
    @Override
    public void attachHost(Object arg0, ActivityHost arg1) {
    }
    @Override
    public void onActivityResult(android.content.Context arg0, com.baidu.browser.sailor.BdSailorWebView arg1, android.content.Intent arg2) {
    }
    @Override
    public void onRequestPermissionsResult(Object arg0, int arg1, String[] arg2, int[] arg3) {
    }
    @Override
    public void dispatchScheme(SchemeRouter arg0, Callback7<Boolean> arg1) {
    }
    @Override
    public void bindHandler(Object arg0, BridgeCallback arg1) {
    }
    @Override
    public BaseHandler createViewHelper(LightBrowserView arg0) {
        return null;
    }
    @Override
    public Object createHandler(android.content.Context arg0, BdSailorWebView arg1, PresenterCallback arg2, BaseUrlProvider arg3) {
        return null;
    }
}
