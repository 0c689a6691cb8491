/*
 * Mutable holder of a view's top, width, height, enabled flag and BitMatrix target, with plain
 * accessors, no validation and Java's zero, false and null defaults; fields are public, so callers
 * can bypass the accessors.
 */
package com.lanmelor;

public final class ViewState {

    public int height;
    public int top;
    public boolean enabled;
    public BitMatrix target;
    public int width;

    public int getHeight() {
        return height;
    }

    public void setTarget(BitMatrix target) {
        this.target = target;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTop() {
        return top;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public BitMatrix getTarget() {
        return target;
    }

    public int getWidth() {
        return width;
    }

}
