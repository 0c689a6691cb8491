package com.lanmelor;

public class BrowserView {
}
