package com.hz.wzsdk.ui.ui.adapter.guide;

public class GuidePagerAdapter {
}
