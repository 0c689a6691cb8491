package com.hz.lib.xui.widget.slideback.widget;

public class SlideBackIconView {
}
