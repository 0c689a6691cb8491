package com.hz.wzsdk.ui.ui.adapter.shortvideo;

public class ShortVideoSearchResultAdapter {
}
