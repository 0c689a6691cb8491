package com.hz.lib.xui.widget.imageview.crop;

public class Handle {
}
