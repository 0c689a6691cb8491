package com.hz.lib.xui.widget;

public class XUIWrapContentListView {
}
