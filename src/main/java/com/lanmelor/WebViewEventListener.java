package com.lanmelor;

public class WebViewEventListener {
}
