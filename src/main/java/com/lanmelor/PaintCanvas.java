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

}
