package com.hz.wzsdk.core.ui.activity;

/** The native web page the JS bridge's toNativeWeb opens: the same page as WebViewActivity (url and title extras). */
public class WebViewActivityNew extends WebViewActivity {
}
