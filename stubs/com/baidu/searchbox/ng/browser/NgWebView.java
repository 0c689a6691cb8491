package com.baidu.searchbox.ng.browser;

/** Written from its callers. */

public class NgWebView extends android.widget.FrameLayout {
    public NgWebView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public void setAnyThreadUrl(String arg0) {
    }

}
