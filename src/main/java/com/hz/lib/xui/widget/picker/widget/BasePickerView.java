package com.hz.lib.xui.widget.picker.widget;

public class BasePickerView {
}
