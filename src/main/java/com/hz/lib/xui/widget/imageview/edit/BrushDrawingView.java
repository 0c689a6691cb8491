package com.hz.lib.xui.widget.imageview.edit;

public class BrushDrawingView {
}
