package com.lanmelor;

/** Written from its callers. */

public class AnimDrawable extends android.graphics.drawable.Drawable {
    public void addValueCallback(com.lanmelor.AnimKeyPath arg0, android.graphics.ColorFilter arg1, com.lanmelor.EmptyValueCallback arg2) {
    }

    public void addValueCallback(com.lanmelor.AnimKeyPath arg0, android.graphics.ColorFilter arg1, com.lanmelor.ColorFilterCallback arg2) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
    @Override
    public void setColorFilter(android.graphics.ColorFilter arg0) {
    }
    @Override
    public void setAlpha(int arg0) {
    }
    @Override
    public void draw(android.graphics.Canvas arg0) {
    }
}
