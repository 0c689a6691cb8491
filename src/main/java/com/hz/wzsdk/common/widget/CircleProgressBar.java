package com.hz.wzsdk.common.widget;

public class CircleProgressBar {
}
