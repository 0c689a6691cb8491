package com.lanmelor;

public class WebViewHelper {
}
