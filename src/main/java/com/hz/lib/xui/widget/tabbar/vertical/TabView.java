package com.hz.lib.xui.widget.tabbar.vertical;

public class TabView {
}
