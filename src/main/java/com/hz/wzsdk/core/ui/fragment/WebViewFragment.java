package com.hz.wzsdk.core.ui.fragment;

public class WebViewFragment {
}
