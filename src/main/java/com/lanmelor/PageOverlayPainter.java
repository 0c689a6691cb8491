/*
 * Paints the reader page overlay: first the background (a wallpaper file or a plain color), then,
 * if a reader presenter is available, the header and footer decorations that the page settings
 * enable. These are a top bar drawn through ContentTypeMarker, barrage state flags, a clock, a
 * progress percentage and read-time text. Pixel sizes are read once from dimension resources in
 * the constructor. Vertical positions come from those sizes and getTopOffset, and are moved up by
 * getBarOffset unless skipWallpaper is set. drawOverlay is synchronized on the painter instance.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.example.novelaarmerge.R;
import app.reader.presenter.ReaderPresenter;
import app.core.model.model.view.core.AndroidZLibrary;
import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.library.ZLibrary;

public class PageOverlayPainter implements PageSource {

    /**
     * All pixel-size fields stay 0 when ZLibrary.Instance() returns null at construction, because
     * the constructor fills them only when the instance is non-null.
     */
    public int textPadding8;
    public int iconSize17;
    public int smallGap;
    public int lineGap;
    public int timeBarGap;
    public int textMarginLeft;
    public int textMarginRight;
    public int gap5;
    public int dividerHeight;
    public int rowSpacing;
    public int dividerOffset;

    public final ReaderAdapterHost host;

    public boolean skipWallpaper;
    public Runnable barrageTask;

    /**
     * Upward shift applied to every bar row when skipWallpaper is false; for example, rowSpacing 9
     * and dividerHeight 3 give 9 + 3 + 3 = 15 px.
     */
    public final int getBarOffset() {
    	return rowSpacing + dividerHeight + dividerHeight;
    }

    public PageOverlayPainter(ReaderAdapterHost host) {
        this.host = host;
        skipWallpaper = false;
        barrageTask = new ShowBarrageTask(this);
        // The cast throws ClassCastException if the library singleton is not an AndroidZLibrary;
        // the null check below only covers a missing instance.
        AndroidZLibrary lib = (AndroidZLibrary) ZLibrary.Instance();
        if (lib != null) {
            textPadding8 = lib.getDimensionPixelSize(R.dimen.dimen_8dp);
            iconSize17 = lib.getDimensionPixelSize(R.dimen.dimen_17dp);
            smallGap = lib.getDimensionPixelSize(R.dimen.dimen_0_5_8dp);
            lineGap = lib.getDimensionPixelSize(R.dimen.dimen_0_6dp);
            timeBarGap = lib.getDimensionPixelSize(R.dimen.dimen_12dp);
            textMarginLeft = lib.getDimensionPixelSize(R.dimen.dimen_10dp);
            textMarginRight = lib.getDimensionPixelSize(R.dimen.dimen_10dp);
            gap5 = lib.getDimensionPixelSize(R.dimen.dimen_5dp);
            dividerHeight = lib.getDimensionPixelSize(R.dimen.dimen_1dp);
            dividerOffset = lib.getDimensionPixelSize(R.dimen.dimen_2dp);
            rowSpacing = lib.getDimensionPixelSize(R.dimen.dimen_3dp);
        }
    }

    public void setSkipWallpaper(boolean b) {
        // The flag can only become true when the legal banner may be shown, whatever the caller
        // passes.
        skipWallpaper = b && ReaderUtility.canShowLegalBanner();
    }

    @SuppressLint("DefaultLocale")
    public synchronized void drawOverlay(PaintCanvas paint, final ModelPosition pos, final boolean withPercent) {
        // The background is painted before anything else so that all later text and bars land on
        // top of it.
        ZLFile file = host.getWallpaperFile();
        if (file != null) {
            paint.drawWallpaper(file, host.getWallpaperColor());
        } else {
            paint.fillBackground(host.getDefaultBackgroundColor());
        }
        ReaderPresenter readerApp = ReaderAdapterHost.getReaderApp(host);
        if (readerApp == null) {
            // With no presenter only the background is drawn, because every later step reads
            // presenter settings.
            return;
        }
        boolean isLocal = readerApp.isLocalTxt();
        boolean legacyImmersive = ReaderUtility.canUseLegacyImmersiveReader();

        int x2 = host.getLeftMargin() + dividerOffset;
        // Right edge for right-aligned footer text, which is the canvas width minus the host's
        // fling threshold.
        int screenWidth = paint.getWidth() - host.getFlingThreshold();
        // Despite its name this is the header height from the presenter, and it serves as the base
        // y for every footer row.
        int screenHeight = getTopOffset();
        paint.drawTextLine(readerApp.pageSettings.font.getValue(), textMarginLeft, false, false, false, false);

        ArgbColor color1 = readerApp.currentColorProfile().headerTitleOption.getValue();
        paint.setColor(color1);

        ArgbColor color2 = readerApp.currentColorProfile().headerTitleOption.getValue();
        paint.fillRegion(color2, 255);

        if (readerApp.pageSettings.topBar.getValue()) {
            int iconTop;
            if(LayoutUtils.isDisplayReady()){
            	// Example: timeBarGap 36, gap5 15 and rowSpacing 9 give 36 + 15 - 9 - 11 = 31, and
            	// a bar offset of 15 then lowers this to 16 when skipWallpaper is false.
            	iconTop = timeBarGap + gap5 - rowSpacing - 11;
            } else {
            	iconTop = timeBarGap + gap5 - 11;
            }
            if (!skipWallpaper) {
                iconTop = iconTop - getBarOffset();
            }

            // The top bar, like the clock below, is drawn only for local text books or when the
            // legacy immersive reader is unavailable.
            if (isLocal || !legacyImmersive) {
                int bottomY = iconTop + dividerHeight;
                // Passes 0 pages when no chapter info is loaded.
                int readPage = readerApp.chapterInfo != null ? readerApp.chapterInfo.totalPages : 0;
                // Exceptions from the extra overlay are printed and swallowed, so the footer is
                // still drawn.
                try {
                    if (paint instanceof ContentTypeMarker) {
                        ((ContentTypeMarker) paint).drawExtraOverlay(x2, bottomY, iconSize17, textPadding8,
                                smallGap, this.lineGap, dividerHeight, rowSpacing, readPage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (ReaderUtility.canShowDanmu()) {
            int iconTop = host.getLeftMargin();
            if(LayoutUtils.isDisplayReady()){
            	if (!skipWallpaper) {
            		iconTop = iconTop - getBarOffset();
            	}
            } else {
            	if (!skipWallpaper){
            		iconTop = iconTop - getBarOffset();
            	}
            }

            final float readMeasureTime = ReaderAdapterHost.measureTextOf(this.host, pos);
            final boolean bool;
            // A negative measurement marks the page as having no active barrage.
            bool = (readMeasureTime >= 0);
            BarrageSettings.getInstance().setBarragePageActive(bool);
            // The barrage is visible when an ad is ready, or when the display is ready, the banner
            // is allowed and a refresh is pending.
            BarrageSettings.getInstance().setBarrageVisible(
                (FrameUpdater.getInstance().isAdReady() ||
                (LayoutUtils.isDisplayReady() && ReaderUtility.canShowLegalBanner() && FrameUpdater.getInstance().hasPendingRefresh())));
            // The statistic is reported only while the host's touch flag is unset, and the flag is
            // set at the same time so repeat redraws do not report again.
            if(!ReaderAdapterHost.isTouchActive(this.host)) {
                ReaderAdapterHost.setTouchActive(this.host, true);
                StatisticsTracker.reportGidCidStat("novel", "show", "readpage", "barrage", "fsbarrage");
            }
        }

        ArgbColor color3 = readerApp.currentColorProfile().footerTitleOption.getValue();
        paint.setColor(color3);

        ArgbColor color4 = readerApp.currentColorProfile().footerTitleOption.getValue();
        paint.fillRegion(color4, 255);

        if (readerApp.pageSettings.clockBar.getValue()) {
            ZLibrary zlibInstance = ZLibrary.Instance();
            if (zlibInstance != null) {
                int timeY;
                if(LayoutUtils.isDisplayReady()) {
                	// Every footer row uses this y rule: screenHeight - 12, plus rowSpacing when
                	// the display is not ready, minus getBarOffset unless skipWallpaper is set.
                	timeY = screenHeight - 12;
                	if(!skipWallpaper) {
                		timeY = timeY - getBarOffset();
                	}
                } else {
                	timeY = screenHeight - 12 + rowSpacing;
                	if(!skipWallpaper) {
                		timeY = timeY - getBarOffset();
                	}
                }

                if (isLocal || !legacyImmersive) {
                    // The clock starts to the right of the icon column, at x2 + iconSize17 +
                    // textMarginRight.
                    paint.drawText(x2 + iconSize17 + textMarginRight, timeY, zlibInstance.getCurrentTimeString());
                }
            }
        }

        if (readerApp.pageSettings.progressBar.getValue()) {
            // The text is empty when pos is null, fixed at "100.0%" without withPercent, and
            // otherwise one decimal of the measured fraction, for example 0.4567 becomes "45.7%"
            // (default-locale formatting).
            String progressStr = "";
            if (pos != null) {
                progressStr = "100.0%";
                if (withPercent) {
                    float percent = ReaderAdapterHost.measureTextOf(this.host, pos) * 100;
                    progressStr = String.format("%.1f", percent) + "%";
                }
            }
            int progressWidth = paint.measureText(progressStr);

            // Drawn only when the measurement is non-negative, right-aligned by subtracting the
            // text width from screenWidth.
            if (ReaderAdapterHost.measureTextOf(this.host, pos) >= 0) {
                int progressY;
                if(LayoutUtils.isDisplayReady()) {
                	progressY = screenHeight - 12;
                	if (!skipWallpaper) {
                		progressY = progressY - getBarOffset();
                	}
                } else {
                	progressY = screenHeight - 12 + rowSpacing;
                	if (!skipWallpaper) {
                		progressY = progressY - getBarOffset();
                	}
                }

                paint.drawText(screenWidth - progressWidth, progressY, progressStr);
            }

            FBReader activeReader = ReaderUtility.getActiveReader();
            BookInfo bookInfo = activeReader == null ? null : activeReader.getReadTimeHost();
            if (bookInfo != null) {
                final boolean isBottomBarShow = ReaderAdapterHost.measureTextOf(this.host, pos) >= 0;
                // The bottom view refresh is posted 100 ms later with the same visibility test
                // used for the progress text.
                ThreadHelper.runDelayed(new BottomViewRefreshTask(bookInfo, isBottomBarShow), 100L);

                String readTime = bookInfo.buildReadTimeText();
                if (!TextUtils.isEmpty(readTime)) {
                    int timeTextY = screenHeight - 12;
                    // Centers the text between x2 and screenWidth; for example, x2 20, screenWidth
                    // 700 and text width 100 give (720 - 100) / 2 = 310.
                    int timeTextX = ((screenWidth + x2) - paint.measureText(readTime)) / 2;

                    if(LayoutUtils.isDisplayReady()) {
                		if (!skipWallpaper) {
                    		timeTextY = timeTextY - getBarOffset();
                    	}
                    } else {
                		timeTextY = timeTextY + rowSpacing;
                		if (!skipWallpaper) {
                    		timeTextY = timeTextY - getBarOffset();
                    	}
                    }

                    paint.drawText(timeTextX, timeTextY, readTime);
                }
            }
        }
    }

    /**
     * Reads the header height from the presenter; unlike drawOverlay, this does not check for a
     * missing presenter.
     */
    public int getTopOffset() {
        return ReaderAdapterHost.getReaderApp(host).headerHeight.getValue();
    }
    public Runnable autoHideTask;
}
