package com.hz.wzsdk.core.ui.activity;

public class WebViewActivityNew {
}
