package com.lanmelor;

/** Written from its callers. */

public class PaintCanvas extends com.lanmelor.ContentTypeMarker {
    public int getWidth() {
        return 0;
    }

    public int measureText(String arg0) {
        return 0;
    }

    public void drawText(int arg0, int arg1, String arg2) {
    }

    public void fillBackground(Object arg0) {
    }

    public void drawWallpaper(org.geometerplus.zlibrary.core.filesystem.ZLFile arg0, Object arg1) {
    }

    public void drawTextRegion(com.lanmelor.TextRegion arg0, Object arg1) {
    }

    public void drawTextRegionAlt(com.lanmelor.TextRegion arg0, Object arg1) {
    }

    public void drawRegion(com.lanmelor.TextRegion arg0, Object arg1) {
    }

    public void fillRegion(com.lanmelor.TextRegion arg0, Object arg1) {
    }

    // The engine's drawing operations that a paint context implements (AndroidPaintContext draws
    // nothing); the base draws nothing and measures 0.
    public int getHeight() {
        return 0;
    }

    public void setColor(com.lanmelor.ArgbColor arg0) {
    }

    public void drawChars(int arg0, int arg1, char[] arg2, int arg3, int arg4) {
    }

    public void drawImage(org.geometerplus.zlibrary.core.filesystem.ZLFile arg0, com.lanmelor.ImageSource arg1) {
    }

    public void drawTextLine(String arg0, int arg1, boolean arg2, boolean arg3, boolean arg4, boolean arg5) {
    }

    public void drawRectWithPaint(int arg0, int arg1, int arg2, int arg3, int arg4, android.graphics.Paint arg5) {
    }

    public void fillRegion(com.lanmelor.ArgbColor arg0, int arg1) {
    }

    public void drawDrawable(android.graphics.drawable.Drawable arg0, int arg1, int arg2, int arg3, int arg4) {
    }

    public void setRegionAlpha(com.lanmelor.ArgbColor arg0, int arg1) {
    }

    public void clipRect(int arg0, int arg1, int arg2, int arg3) {
    }

    public int measureText(char[] arg0, int arg1, int arg2) {
        return 0;
    }

    public int getTextSize() {
        return 0;
    }

    public int getAscent() {
        return 0;
    }

    public int getLineHeight() {
        return 0;
    }

}
