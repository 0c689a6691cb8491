package com.hz.lib.xui.widget.textview.badge;

public class BadgeView {
}
