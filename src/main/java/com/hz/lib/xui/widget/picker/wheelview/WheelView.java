package com.hz.lib.xui.widget.picker.wheelview;

public class WheelView {
}
