package com.lanmelor;

/** A painter of the page's header and footer rows over the reader's page. */
public interface PageSource {
    void drawOverlay(PaintCanvas paint, ModelPosition pos, boolean withPercent);

    void setSkipWallpaper(boolean skip);

    int getTopOffset();
}
