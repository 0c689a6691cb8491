package com.hz.lib.xui.widget.imageview.photoview.gestures;

public class FroyoGestureDetector {
}
