package com.lanmelor;

/** Written from its callers. */

public class ColorPlaceholderDrawable extends android.graphics.drawable.Drawable {
    public ColorPlaceholderDrawable(int arg0) {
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
