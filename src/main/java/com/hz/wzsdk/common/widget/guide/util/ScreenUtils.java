package com.hz.wzsdk.common.widget.guide.util;

public class ScreenUtils {
}
