/*
 * Mutable width and height pair whose setters return this, so calls chain, e.g. new Size2(0,
 * 0).setWidth(4).setHeight(3) gives 4 by 3.
 */
package com.lanmelor;

public class Size2 {
    public int width;

    public int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public Size2 setHeight(int height) {
        this.height = height;
        return this;
    }

    public Size2 setWidth(int width) {
        this.width = width;
        return this;
    }
}
