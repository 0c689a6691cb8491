/*
 * Paints the reader's footer panel onto a PaintCanvas. drawPanel fills the background from the
 * host's wallpaper or default color, then draws the page-position text at the left and the
 * last-read location at the right. Both text methods take their vertical placement from
 * computeWidth, minus half of indicatorSize and a fixed dimen offset. All sizes come from dimen
 * resources read once in the constructor, and settings and colors come from the ReaderPresenter
 * reached through the host.
 */
package com.lanmelor;

import android.content.res.Resources;
import android.text.TextUtils;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.library.ZLibrary;

import app.reader.presenter.ReaderPresenter;
import app.core.model.model.view.core.AndroidZLibrary;

public class HeaderFooterPainter {
    public final ReaderAdapterHost host;
    /**
     * Pixel sizes are read from dimen resources in the constructor and stay 0 if no
     * AndroidZLibrary instance exists.
     */
    public int indicatorSize;
    public int smallGap;
    public int mediumGap;

    /**
     * Returns the footer's vertical extent, the footer height option, and adds the status bar
     * height only when the reader is not immersive and night mode is on, e.g. 60 + 24 = 84.
     * Without a context or resources it falls back to the bare footer height.
     */
    public int computeWidth() {
        int footerHeight = ReaderAdapterHost.readerAppOf(this.host).footerHeight.getValue();
        if (ReaderAdapterHost.readerAppOf(this.host).context == null || ReaderAdapterHost.readerAppOf(this.host).context.getResources() == null) {
            return footerHeight;
        }
        final Resources resources = ReaderAdapterHost.readerAppOf(this.host).context.getResources();
        int height;
        if (!ReaderUtility.isImmersive() && ReaderAdapterHost.readerAppOf(this.host).nightModeEnabled) {
            height = footerHeight + StatisticsTracker.getStatusBarHeightFromResources(resources);
        }
        else {
            height = footerHeight;
        }
        return height;
    }

    /**
     * Draws only when the indicator option is on and a last-read location string is non-empty.
     */
    public final void drawChapterTitle(final PaintCanvas paintCanvas) {
        final ReaderPresenter readerApp = ReaderAdapterHost.readerAppOf(this.host);
        if (readerApp == null) {
            return;
        }
        if (readerApp.pageSettings.indicator.getValue()) {
            // Sets the text style from the font option at size mediumGap, so it must run before
            // measureText below.
            paintCanvas.drawTextLine(readerApp.pageSettings.font.getValue(), this.mediumGap, false, false, false, false);
            final ArgbColor color = readerApp.currentColorProfile().footerTitleOption.getValue();
            paintCanvas.setColor(color);
            final ArgbColor color2 = readerApp.currentColorProfile().footerTitleOption.getValue();
            paintCanvas.fillRegion(color2, 255);
            final String lastReadLocation = ReaderUtility.getLastReadLocation();
            if (!TextUtils.isEmpty(lastReadLocation)) {
                final Resources resources = readerApp.context.getResources();
                final int availableWidth = paintCanvas.getWidth() - this.host.getFlingThreshold();
                // these offsets are looked up but not applied
                resources.getDimensionPixelOffset(com.example.novelaarmerge.R.dimen.dimen_10dp);
                resources.getDimensionPixelOffset(com.example.novelaarmerge.R.dimen.dimen_20dp);
                // Right-aligns the text: canvas width minus the host's fling threshold, minus the
                // text's measured width.
                final int x = availableWidth - paintCanvas.measureText(lastReadLocation);
                // With 84 from computeWidth, indicatorSize 12 and density 1, baseY = 84 - 6 - 8 -
                // 12 = 58, and the text lands at y = 58 + 14 = 72, since getDimensionPixelOffset
                // truncates 14.5.
                final int baseY = this.computeWidth() - this.indicatorSize / 2
                        - resources.getDimensionPixelOffset(com.example.novelaarmerge.R.dimen.dimen_8dp)
                        - resources.getDimensionPixelOffset(com.example.novelaarmerge.R.dimen.dimen_12dp);
                paintCanvas.drawText(x, resources.getDimensionPixelOffset(com.example.novelaarmerge.R.dimen.dimen_14_5dp) + baseY, lastReadLocation);
            }
        }
    }

    /**
     * Draws the position text at the left edge, just inside the viewport padding, and 7dp above
     * the footer's centre line.
     */
    public final void drawPageNumber(final PaintCanvas paintCanvas, final ModelPosition modelPosition) {
        final ReaderPresenter readerApp = ReaderAdapterHost.readerAppOf(this.host);
        if (readerApp == null) {
            return;
        }
        final Resources resources = readerApp.context.getResources();
        final int n = this.host.getViewportPadding() + resources.getDimensionPixelOffset(com.example.novelaarmerge.R.dimen.dimen_1dp);
        final int n2 = this.computeWidth() - this.indicatorSize / 2 - resources.getDimensionPixelOffset(com.example.novelaarmerge.R.dimen.dimen_7dp);
        // Style and color are applied even when the page-number option is off, and nothing is
        // drawn in that case.
        paintCanvas.drawTextLine(readerApp.pageSettings.font.getValue(), this.smallGap, false, false, false, false);
        final ArgbColor color = readerApp.currentColorProfile().footerBatteryOption.getValue();
        paintCanvas.setColor(color);
        final ArgbColor color2 = readerApp.currentColorProfile().footerBatteryOption.getValue();
        paintCanvas.fillRegion(color2, 255);
        final String lastReadLocation = ReaderUtility.getLastReadLocation();
        int n3;
        // The text is cut to 14 characters when no last-read location shares the footer and to 10
        // when one does, leaving room for the right-aligned text.
        if (TextUtils.isEmpty(lastReadLocation)) {
            n3 = 14;
        }
        else {
            n3 = 10;
        }
        if (readerApp.pageSettings.pageNumber.getValue()) {
            paintCanvas.drawText(n, n2, ChapterUtils.truncateText(ReaderAdapterHost.positionTextOf(this.host, modelPosition), n3, 32));
        }
    }

    public HeaderFooterPainter(final ReaderAdapterHost host) {
        this.host = host;
        final AndroidZLibrary androidZLibrary = (AndroidZLibrary)ZLibrary.Instance();
        if (androidZLibrary != null) {
            this.indicatorSize = androidZLibrary.getDimensionPixelSize(com.example.novelaarmerge.R.dimen.dimen_12dp);
            this.smallGap = androidZLibrary.getDimensionPixelSize(com.example.novelaarmerge.R.dimen.dimen_10dp);
            this.mediumGap = androidZLibrary.getDimensionPixelSize(com.example.novelaarmerge.R.dimen.dimen_11_3dp);
        }
    }

    /**
     * Synchronized so whole panels don't interleave. The background goes first because the two
     * text calls paint over it, and the wallpaper file, when present, takes precedence over the
     * plain color.
     */
    public synchronized void drawPanel(final PaintCanvas paintCanvas, final ModelPosition modelPosition) {
        final ZLFile wallpaperFile = this.host.getWallpaperFile();
        if (wallpaperFile != null) {
            paintCanvas.drawWallpaper(wallpaperFile, this.host.getWallpaperColor());
        }
        else {
            paintCanvas.fillBackground(this.host.getDefaultBackgroundColor());
        }
        this.drawPageNumber(paintCanvas, modelPosition);
        this.drawChapterTitle(paintCanvas);
    }
}
