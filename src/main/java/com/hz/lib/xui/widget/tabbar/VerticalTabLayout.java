package com.hz.lib.xui.widget.tabbar;

public interface VerticalTabLayout {
}
