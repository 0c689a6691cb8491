package com.hz.wzsdk.core.web;

public class CustomWebView {
}
