package com.baidu.browser.sailor;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class BdSailorWebView extends android.webkit.WebView {
    public BdSailorWebView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public void evaluateJavascript(String arg0, java.lang.Object arg1) {
    }

    public boolean isDestroyed() {
        return false;
    }

    public String getTitle() {
        return null;
    }

    public boolean BfwkOQĀBfwkOQबĀ() {
        return false;
    }

}
