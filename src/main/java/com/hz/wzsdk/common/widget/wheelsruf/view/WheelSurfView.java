package com.hz.wzsdk.common.widget.wheelsruf.view;

public class WheelSurfView {
}
