package com.hz.lib.xui.widget.actionbar;

public class TitleBar {
}
