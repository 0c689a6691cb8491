package com.hz.lib.xui.widget.guidview;

public class FocusShape {
}
