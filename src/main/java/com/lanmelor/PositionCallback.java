package com.lanmelor;

public abstract class PositionCallback {
    public abstract void onLayoutChanged(int left, int top, int right, int bottom);

    public abstract void onPositionChanged(int position);
    public void onScrollChanged(int arg0) {
    }
}
