/*
 * A PaintCanvas that draws nothing: every drawing, color, clipping, region and alpha call has an
 * empty body, and every size or text metric query returns the fixed value 1.
 */
package com.lanmelor;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;

import com.lanmelor.ImageSource;

public final class AndroidPaintContext extends PaintCanvas {

    @Override
    public int getWidth() {
        // Width and height are both fixed at 1, so the canvas always reports a one by one area.
        return 1;
    }

    @Override
    public int getHeight() {
        return 1;
    }

    @Override
    public void setColor(ArgbColor color) {}

    @Override
    public void drawChars(int x, int y, char[] data, int offset, int length) {}

    @Override
    public void drawImage(ZLFile file, ImageSource imageSource) {}

    @Override
    public void drawTextLine(String text, int x, boolean highlight, boolean linebreakMark, boolean nobreakMark, boolean dotted) {}

    @Override
    public void drawRectWithPaint(int x0, int y0, int x1, int y1, int corner, Paint paint) {}

    @Override
    public void fillRegion(ArgbColor color, int type) {}

    @Override
    public void drawDrawable(Drawable nativeImage, int x0, int y0, int x1, int y1) {}

    @Override
    public void setRegionAlpha(ArgbColor color, int alpha) {}

    @Override
    public void clipRect(int x0, int y0, int x1, int y1) {}

    @Override
    public int measureText(char[] data, int offset, int length) {
        return 1;
    }

    @Override
    public int getTextSize() {
        return 1;
    }

    @Override
    public int getAscent() {
        return 1;
    }

    @Override
    public int getLineHeight() {
        // Line height, ascent and text size are all 1, so a line of text never takes more than one
        // unit vertically.
        return 1;
    }
}
