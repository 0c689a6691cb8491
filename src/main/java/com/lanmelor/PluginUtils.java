/*
 * Runs the reader's auto-scroll mode. start checks the chapter, loads the saved speed, and then
 * either shows the auto-read view or pages forward. draw is called each frame to move a horizontal
 * line down the view, painting the top bitmap above the line and the bottom bitmap below it. State
 * lives in static fields shared by start, stop, the touch handlers and drawing. Drag deltas
 * override the timed speed step. When the line reaches the view height, an end task is posted to
 * the UI thread and the offset restarts at zero.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import app.reader.holder.ReaderEvent;
import app.reader.holder.ServiceHolder;
import com.lanmelor.ChapterInfo;
import reader.model.PageItem;
import app.core.model.model.view.core.AndroidZLibrary;
import com.example.novelaarmerge.R;
import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class PluginUtils {

    /**
     * Filled lazily from ServiceHolder on the first reportEvent call, then reused.
     */
    public static StatsReporter eventSender;

    public static PluginUtils instance;

    public static AutoScrollState autoScrollState;

    /**
     * These rects are reused by drawFrame on every frame instead of being allocated per draw.
     */
    public Rect topSrcRect = new Rect();
    public Rect topDstRect = new Rect();
    public Rect bottomSrcRect = new Rect();
    public Rect bottomDstRect = new Rect();
    /**
     * Set through setTapPending, which also takes a snapshot of footerOffset when it becomes true.
     */
    public static boolean tapPending;
    /**
     * Set by start when the display is ready, and consumed by the next draw call, so the start
     * hint is shown once per start.
     */
    public static boolean startHintPending;
    public static boolean running;
    /**
     * Time of the last speed step. Starting at -1 means the first computeStep call is never
     * throttled.
     */
    public static long lastFrameTime = -1;
    /**
     * Signed drag distance in pixels. Zero means the timed speed step applies instead.
     */
    public static int pendingDelta;
    /**
     * While true and no drag is pending, computeStep returns 0, so the line holds still. reset
     * clears it.
     */
    public static boolean hintShown;
    public static int footerOffset;
    /**
     * Current y of the scroll line, kept between 0 and viewHeight by computeStep and by draw's
     * wrap to zero.
     */
    public static int scrollOffset;
    public static int scrollColor;
    /**
     * Valid range is 0 to 9. Each timed step moves the line speed + 1 pixels.
     */
    public static int scrollSpeed;
    /**
     * Display size in pixels, captured by start when a context exists.
     */
    public static int viewHeight;
    public static int viewWidth;
    public Rect shadeRect = new Rect();
    public final Paint paint = new Paint();

    /**
     * If the current page is ready and belongs to the last chapter, start only toasts the stop
     * message and does not begin. For example, with 10 chapters, index 9 blocks the start.
     */
    public static void start(boolean start) {
        ChapterInfo chapter = ReaderUtility.getCurrentChapter();
        boolean isLastChapter = false;
        if (chapter != null) {
            PageItem current = chapter.getCurrentItem();
            if (current != null && current.isReady() && current.chapter.getIndex() == ReaderUtility.getChapterList().chapters.size() - 1) {
                isLastChapter = true;
            }
        }
        if (isLastChapter) {
            Context context = ReaderUtility.getContext();
            if (context == null) {
                return;
            }
            Resources resources = context.getResources();
            ReaderUtility.showToast(resources.getString(R.string.bdreader_auto_scroll_stop));
            return;
        }
        Context context = ReaderUtility.getContext();
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            viewHeight = dm.heightPixels;
            viewWidth = dm.widthPixels;
        }
        // Falls back to 4 when no speed has been stored.
        scrollSpeed = getPrefInt("auto_scroll_speed", 4);
        ZLAndroidWidget normalView = ReaderUtility.getReaderWidget();
        FBReader reader = ReaderUtility.getReader();
        // Nothing starts, and running stays false, unless both the widget and the reader exist.
        if (normalView != null && reader != null) {
            AdManager2.getInstance().setAdState(3);
            OverlayController.getInstance().handleTailAdState(3);
            reader.onAutoScrollStart();
            running = true;
            // When the display is ready, the auto-read view draws the scroll and the start hint
            // waits for the first draw. Otherwise the widget pages forward, and a real start
            // stores the footer height as the saved footer offset.
            if (ShiftPageViewController.isDisplayReady()) {
                startHintPending = start;
                scrollColor = ReaderUtility.getReaderController().getBackgroundColor();
                normalView.setAutoReadViewVisible(View.VISIBLE);
            } else {
                normalView.scrollToNextPage(start);
                if (start) {
                    AutoScrollState.savedFooterOffset = getFooterHeight();
                }
            }
            ReaderUtility.reportTurnPageOff();
        }
    }

    public static void setTapPending(boolean b) {
        tapPending = b;
        // On a tap, remembers where the footer sits: the live line position when the display is
        // ready, otherwise the saved footer offset.
        if (b) {
            footerOffset = ShiftPageViewController.isDisplayReady() ? scrollOffset : AutoScrollState.savedFooterOffset;
        }
    }


    /**
     * Turns a vertical move between two positions into pendingDelta while running. Moves under 20
     * px give 0, and moving upward gives a negative value. For example, 300 to 250 gives -50. The
     * return value tells the caller whether auto-scroll consumed the event.
     */
    public static boolean handleDelta(int x, int y) {
        if (running) {
            int fx = Math.abs(y - x);
            boolean scrollUp = y < x;
            if (fx < 20) {
                pendingDelta = 0;
            } else if (scrollUp) {
                pendingDelta = -fx;
            } else {
                pendingDelta = fx;
            }
            return true;
        }
        return false;
    }

    public static boolean onTouch(int x1, int y1, int x2, int y2) {
        // Clearing pendingDelta first means a finished drag stops overriding the timed step. While
        // running, the method returns true even for non-taps, so the gesture is swallowed.
        pendingDelta = 0;
        if (running) {
            int fx = Math.abs(x2 - x1);
            int fy = Math.abs(y2 - y1);
            // A short tap toggles the reader menu
            if (fx < 20 && fy < 20) {
                ReaderMenuManager readerMenuManager = ReaderUtility.getMenuController();
                FBReader reader = ReaderUtility.getReader();
                if (readerMenuManager != null && reader != null) {
                    if (readerMenuManager.isMenuShowing()) {
                        reader.hideMenu();
                    } else {
                        reader.showMenu();
                    }
                }
            }
            return true;
        }
        return false;
    }

    public void draw(Bitmap bottomBitmap, Bitmap topBitmap, Canvas canvas) {
        if (canvas != null && bottomSrcRect != null && bottomDstRect != null && topSrcRect != null && topDstRect != null) {
            if (startHintPending) {
                startHintPending = false;
                showStartHint();
            }
            // When not running, the frame is drawn at viewHeight, so the top bitmap fills the
            // whole view and the offset does not advance.
            if (!running) {
                drawFrame(bottomBitmap, topBitmap, canvas, viewHeight);
                return;
            }
            int delta = computeStep(scrollOffset);
            scrollOffset += delta;
            drawFrame(bottomBitmap, topBitmap, canvas, scrollOffset);
            drawShadow(canvas, scrollOffset);
            // Reaching the bottom hands off to EndScrollTask on the UI thread and restarts the
            // line at the top for the next frame.
            if (scrollOffset >= viewHeight) {
                FBReader reader = ReaderUtility.getReader();
                if (reader != null) {
                    reader.runOnUiThread(new EndScrollTask(reader));
                }
                scrollOffset = 0;
            }
        }
    }

    // Returns how far the scroll line moves this frame: a pending drag delta
    // clamped to the view, otherwise the speed step at most every 30 ms.
    public static int computeStep(int offset) {
        if (pendingDelta != 0) {
            // A drag that would leave the view is clamped to reach the edge exactly. For example,
            // offset 100 with delta -150 returns -100, placing the line at 0. With viewHeight
            // 1000, offset 900 and delta 200 return 100.
            int predicted = offset + pendingDelta;
            if (predicted >= 0 && predicted <= viewHeight) {
                return pendingDelta;
            }
            if (offset + pendingDelta > viewHeight) {
                return viewHeight - offset;
            }
            if (offset + pendingDelta < 0) {
                return -offset;
            }
            return pendingDelta / 5;
        }
        long now = System.currentTimeMillis();
        // Calls within 30 ms of the last step return 0, so the scroll rate follows time rather
        // than frame rate.
        if (now - lastFrameTime < 30L) {
            return 0;
        }
        lastFrameTime = System.currentTimeMillis();
        if (hintShown) {
            return 0;
        }
        if (scrollSpeed > 9 || scrollSpeed < 0) {
            scrollSpeed = 4;
        }
        return scrollSpeed + 1;
    }

    public static void showStartHint() {
        Context context = ReaderUtility.getContext();
        if (context == null) {
            return;
        }
        Context appCtx = ReaderUtility.getContext();
        // The first-run flag defaults to true and is cleared in the same call, so the first-time
        // text appears only once per install.
        boolean first = false;
        if (appCtx != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appCtx);
            first = prefs.getBoolean("key_auto_scroll_menu_edu", true);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("key_auto_scroll_menu_edu", false);
            editor.apply();
        }
        Resources resources = context.getResources();
        int resId = first ? R.string.bdreader_auto_scroll_start_first : R.string.bdreader_auto_scroll_start;
        String text = resources.getString(resId);
        ReaderUtility.showToast(text);
    }

    // Draws the top bitmap above the scroll line and the bottom bitmap below it,
    // filling any uncovered area with the background color.
    public final void drawFrame(Bitmap bottomBitmap, Bitmap topBitmap, Canvas canvas, int offset) {
        if (bottomBitmap != null && topBitmap != null && canvas != null && bottomSrcRect != null && bottomDstRect != null && topSrcRect != null && topDstRect != null) {
            // Clamping keeps every rect below within the view height.
            if (offset > viewHeight) {
                offset = viewHeight;
            }
            paint.setColor(scrollColor);
            int topRectHeight = offset;
            // The top source rect is limited to the bitmap's height, so it never reads past the
            // bitmap. Any gap between the bitmap's bottom and the line is filled with the
            // background color.
            if (topRectHeight > topBitmap.getHeight()) {
                topRectHeight = topBitmap.getHeight();
            }
            topSrcRect.set(0, 0, viewWidth, topRectHeight);
            topDstRect.set(0, 0, viewWidth, topRectHeight);
            canvas.drawBitmap(topBitmap, topSrcRect, topDstRect, paint);
            if (offset > topBitmap.getHeight()) {
                shadeRect.set(0, topBitmap.getHeight(), viewWidth, offset);
                canvas.drawRect(shadeRect, paint);
            }


            if (offset < bottomBitmap.getHeight()) {
                bottomSrcRect.set(0, offset, viewWidth, bottomBitmap.getHeight());
                bottomDstRect.set(0, offset, viewWidth, bottomBitmap.getHeight());
                canvas.drawBitmap(bottomBitmap, bottomSrcRect, bottomDstRect, paint);
            }
            // The background fill below starts at the bottom bitmap's edge if that lies below the
            // line, otherwise at the line. For example, with viewHeight 1000, a bitmap height of
            // 950 and offset 400, the bitmap covers 400 to 950 and the fill covers 950 to 1000.
            if (offset < bottomBitmap.getHeight()) {
                shadeRect.set(0, bottomBitmap.getHeight(), viewWidth, viewHeight);
            } else {
                shadeRect.set(0, offset, viewWidth, viewHeight);
            }
            canvas.drawRect(shadeRect, paint);
        }
    }

    /**
     * Draws the footer shadow drawable as a 5 px band starting at the line. It is skipped at
     * offset 0, beyond the view height, or when the library or drawable is unavailable.
     */
    public static void drawShadow(Canvas canvas, int top) {
        if (canvas != null && top <= viewHeight && top > 0) {
            AndroidZLibrary library = (AndroidZLibrary) ZLibrary.Instance();
            if (library == null) {
                return;
            }
            Drawable mShadow = library.getResourceDrawable(R.drawable.bdreader_menu_footer_shadow);
            if (mShadow == null) {
                return;
            }
            mShadow.setBounds(0, top, viewWidth, top + 5);
            mShadow.draw(canvas);
        }
    }

    public static void stop() {
        // reset runs first, so any later draw call stops advancing the line even if the widget or
        // reader is missing.
        reset();
        ZLAndroidWidget normalView = ReaderUtility.getReaderWidget();
        FBReader reader = ReaderUtility.getReader();
        if (normalView != null && reader != null) {
            normalView.setAutoReadViewVisible(View.GONE);
            reader.onAutoScrollStop();
            reader.afterAutoScrollStop();
            reader.hideMenu();
            // Without a ready display, the normal widget is restarted. Otherwise the shift
            // controller saves the current reading position.
            if (!ShiftPageViewController.isDisplayReady()) {
                normalView.onStart();
                return;
            }
            ShiftPageViewController pageViewController = ReaderUtility.getShiftController();
            if (pageViewController == null) {
                return;
            }
            pageViewController.saveCurrentPosition();
        }
    }

    public static void setScrollSpeed(int speed) {
        // Speeds outside 0 to 9 are ignored entirely. The preference is written only when the
        // stored string differs, while the in-memory speed is updated even without a context.
        if (speed >= 0 && speed <= 9) {
            String value = String.valueOf(speed);
            if (ReaderUtility.getContext() != null && !TextUtils.equals(value, getPrefString("auto_scroll_speed", ""))) {
                Context context = ReaderUtility.getContext();
                if (context != null) {
                    SharedPreferences sp = context.getSharedPreferences("auto_scroll_menu_config", Context.MODE_PRIVATE);
                    sp.edit().putString("auto_scroll_speed", value).apply();
                }
            }
            scrollSpeed = speed;
        }
    }

    public static void showVolumeHint() {
        Context context = ReaderUtility.getContext();
        if (context == null) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The toast appears only while the flag is still true, and every call clears it, so the
        // volume hint is shown once.
        boolean first = prefs.getBoolean("key_auto_scroll_volume_edu", true);
        if (first) {
            String text = context.getString(R.string.bdreader_auto_scroll_volume);
            ReaderUtility.showToast(text);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_auto_scroll_volume_edu", false);
        editor.apply();
    }

    public static void showExitHint() {
        Context context = ReaderUtility.getContext();
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        String text = resources.getString(R.string.bdreader_auto_scroll_exit);
        ReaderUtility.showToast(text);
    }

    public static void reset() {
        hintShown = false;
        running = false;
        scrollOffset = 0;
    }

    public static int getPrefInt(String key, int def) {
        String value = String.valueOf(def);
        Context context = ReaderUtility.getContext();
        String stored = null;
        // Without a context, stored stays null and parseInt throws, so the method returns 4 rather
        // than def. An unparsable stored string also gives 4.
        if (context != null) {
            stored = context.getSharedPreferences("auto_scroll_menu_config", Context.MODE_PRIVATE).getString(key, value);
        }
        try {
            return Integer.parseInt(stored);
        } catch (Exception e) {
            e.printStackTrace();
            return 4;
        }
    }

    public static void reportEvent(ReaderEvent event, String... values) {
        // The service is fetched once and cached in eventSender for all later reports.
        if (eventSender == null) {
            eventSender = ServiceHolder.sInstance.service;
        }
        eventSender.report(event, values);
    }

    /**
     * Returns null, not def, when no context is available.
     */
    public static String getPrefString(String key, String def) {
        Context context = ReaderUtility.getContext();
        if (context != null) {
            return context.getSharedPreferences("auto_scroll_menu_config", Context.MODE_PRIVATE).getString(key, def);
        }
        return null;
    }

    /**
     * The dimen_28dp resource in pixels, or 0 when no context exists.
     */
    public static int getFooterHeight() {
        Context context = ReaderUtility.getContext();
        if (context == null) {
            return 0;
        }
        return context.getResources().getDimensionPixelSize(R.dimen.dimen_28dp);
    }


    public static void stopWithToast() {
        FBReader reader = ReaderUtility.getReader();
        Context context = ReaderUtility.getContext();
        // Does nothing unless both a context and a reader exist. In that case it toasts, hides the
        // menu, stops scrolling, and then posts a ScrollTask with the menu manager to the UI
        // thread.
        if (context != null && reader != null) {
            Resources resources = context.getResources();
            String stoppedText = resources.getString(R.string.bdreader_auto_scroll_stop);
            ReaderUtility.showToast(stoppedText);
            reader.hideMenu();
            stop();
            ReaderMenuManager readerMenuManager = ReaderUtility.getMenuController();
            reader.runOnUiThread(new ScrollTask(readerMenuManager));
        }
    }
}
