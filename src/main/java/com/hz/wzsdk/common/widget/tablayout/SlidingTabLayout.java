package com.hz.wzsdk.common.widget.tablayout;

public class SlidingTabLayout {
}
