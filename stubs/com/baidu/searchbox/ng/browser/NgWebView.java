package com.baidu.searchbox.ng.browser;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NgWebView extends android.widget.FrameLayout {
    public NgWebView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public NgWebView(android.content.Context context) {
        super(context);
    }

    public void setAnyThreadUrl(String arg0) {
    }

}
