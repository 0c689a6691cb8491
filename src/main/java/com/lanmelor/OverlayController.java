/*
 * Renders a chapter-end ad view into an offscreen bitmap, paints that bitmap onto reader page
 * bitmaps, and tracks a numeric tail ad state whose changes are reported to the host through
 * ReaderUtility.queryBridge. Callers share one instance through getInstance. onChapterChanged
 * decides whether a new chapter's tail is long enough, resets the state and stores tailOffset and
 * chapterIndex. tailOffset later sizes the bitmap, and chapterIndex keys the saved position.
 * handleTailAdState dispatches on states 0 to 3 and posts view work to the UI thread with
 * FBReader.runOnUiThread. renderTailBitmap fills tailBitmap and tailAdState, and ensureTailBitmap,
 * isTailDrawable and applyTailOverlay read them back.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.lanmelor.ChapterInfo;
import reader.model.PageItem;
import app.core.model.view.page.PageDirection;
import app.reader.presenter.ReaderPresenter;
import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class OverlayController extends OverlayBase {

    /**
     * Built at construction with this controller, so each instance carries its own redraw task.
     */
    public Runnable redrawTask = new ReaderRedrawTask(this);
    
    public int tailDelay;
    public int tailOffset;
    /**
     * Cleared on chapter change and reset. While false, applyTailOverlay leaves next-direction
     * pages unpainted and state 0 posts no reveal task.
     */
    public boolean tailPending = false;
    public LinearLayout chapterTailLayout;
    /**
     * Index of the chapter whose tail onChapterChanged last accepted; saveTailPosition builds its
     * record key from it.
     */
    public int chapterIndex;
    
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile OverlayController sInstance = null;

    public static OverlayController getInstance() {
        if (sInstance == null) {
            synchronized (OverlayController.class) {
                if (sInstance == null) {
                    sInstance = new OverlayController();
                }
            }
        }
        return sInstance;
    }

    /**
     * Only clears the shared reference, so the next getInstance call builds a fresh controller
     * with default fields, while holders of the old reference keep using it.
     */
    public void releaseInstance() {
        if (sInstance != null) {
            sInstance = null;
        }
    }

    /**
     * State 0 posts a layout reveal when the tail is drawable, not shown and pending. States 1 and
     * 2 show the view and report only when the bitmap is ready and the ad is not ready or not from
     * a bitmap. State 3 shows the view if it is hidden and always reports. Other values do
     * nothing. The method returns currentState, which the report step may just have changed.
     */
    @Override
    public int handleTailAdState(int state) {
        switch (state) {
            case 0:
                if (isTailDrawable() && !isTailShown() && tailPending) {
                    FBReader fbReader = ReaderUtility.getReader();
                    if (fbReader != null) {
                        fbReader.runOnUiThread(new LayoutRevealTask(this, fbReader));
                    }
                }
                break;
            case 1:
                if (ensureTailBitmap() && !isAdReady()) {
                    showTailAdView();
                    notifyTailStateChange(state);
                }
                break;
                
            case 2:
                if (ensureTailBitmap() && !isFromBitmap()) {
                    showTailAdView();
                    notifyTailStateChange(state);
                }
                break;
                
            case 3:
                if (!isTailViewVisible()) {
                    showTailAdView();
                }
                notifyTailStateChange(state);
                break;
        }
        return currentState;
    }

    /**
     * 显示内容广告视图
     */
    public void showTailAdView() {
        // Without a reader activity there is no UI thread to post to, so the request is dropped
        // without notice.
        FBReader fbReader = ReaderUtility.getReader();
        if (fbReader == null) {
            return;
        }
        fbReader.runOnUiThread(new ShowTailViewTask(this, fbReader));
    }

    /**
     * 通知广告状态变化
     */
    public final void notifyTailStateChange(int state) {
        // Only real transitions are reported to the host, but the state is always stored.
        if (currentState != state) {
            ReaderUtility.queryBridge("onCanvasChapterTailAdStateChange", state + "");
        }
        currentState = state;
        // Returning to state 0 also records the tail view position for the current chapterIndex.
        if (state == 0) {
            saveTailPosition();
        }
    }

    /**
     * Records tailView under a key built from chapterIndex, and does nothing when the tail is not
     * shown or no book helper is available.
     */
    public void saveTailPosition() {
        if (!isTailShown()) {
            return;
        }
        BookHelper bookHelper = ReaderUtility.getNovelBridge();
        if (bookHelper == null) return;
        bookHelper.recordTailView(StringUtils3.buildKey(new StringBuilder(), chapterIndex, ""), tailView);
    }

    /**
     * 重置内容广告相关数据
     */
    public void resetTailAdData() {
        // Cleared before the bridge query and the state-3 dispatch, so those steps see no pending
        // tail and a zero bitmap state.
        tailPending = false;
        tailDelay = 0;
        tailAdState = 0;

        ReaderUtility.queryBridge("resetChapterTailAdData", "");
        
        // Dispatching state 3 shows the view if it is not visible and reports state 3 to the host.
        handleTailAdState(3);
    }

    /**
     * 章节切换处理
     */
    public void onChapterChanged(PageItem targetPage) {
        // Cleared before any early return, so even an ignored chapter change drops a pending tail.
        tailPending = false;
        tailDelay = 0;

        // Bails out only when both checks fail; either an enabled tail ad or an active reader lets
        // the change through.
        if (!shouldShowTailAd() && !isReaderReady()) {
            return;
        }

        if (targetPage == null) {
            return;
        }

        FBReader fbReader = ReaderUtility.getReader();
        if (fbReader == null) {
            return;
        }

        // 切换章节时，需要处理内容广告相关逻辑
        if ((targetPage.forced || getTailOffset(targetPage) >= ReaderUtils.minTailLength)) {
            // The reset runs before the new offset and index are stored, so the state-3 report it
            // triggers still sees the previous chapter's values.
            resetTailAdData();
            tailOffset = getTailOffset(targetPage);
            chapterIndex = targetPage.index;

            ReaderPresenter presenter = (ReaderPresenter) ReaderMenuBridge.mation;
            if (presenter != null) {
                Book book = presenter.currentBook;
                if (book != null) {
                    book.getNovelId();
                }
            }
            ChapterUtils.getPageId(chapterIndex);
            // Further work continues in StartTaskRunnable, which is handed to the reader through
            // this method.
            fbReader.fBhYaƸfBhYaြƸ(new StartTaskRunnable(this));
        }
    }

    /**
     * True only when page turning is enabled, the orientation is not landscape, the page is
     * loaded, a current chapter exists and its reader color is above zero.
     */
    public final boolean shouldShowTailAd() {
        if (ReaderUtils.isPageTurnDisabled()) {
            return false;
        }
        ZLibrary library = ZLibrary.Instance();
        if (library != null && "landscape".equals(library.getOrientationOption().ymGUnwĆymGUnwОĆ())) {
            return false;
        }
        if (!isPageLoaded()) return false;

        PageItem currentPage = ReaderUtility.getCurrentChapter();
        if (currentPage == null) return false;

        return ReaderUtility.getReaderColor(currentPage.index) > 0;
    }

    /**
     * For page type 0 the offset is the page's endOffset minus the chapter info index (0 when
     * absent), so endOffset 1200 with index 200 gives 1000. Other types use
     * ReaderUtils.computeTailLength.
     */
    public final int getTailOffset(PageItem page) {
        if (page == null) {
            return 0;
        }
        if (ReaderUtility.getPageType(page) == 0) {
            ChapterInfo chapterInfo = ReaderUtility.getChapterInfo();
            int chaptersIndex = (chapterInfo != null) ? chapterInfo.getIndex() : 0;
            return page.endOffset - chaptersIndex;
        } else {
            return ReaderUtils.computeTailLength(page);
        }
    }


    /**
     * 按页面方向在页面位图上绘制章末广告
     */
    public Bitmap applyTailOverlay(Bitmap bitmap, PageDirection direction) {
        // While auto-scrolling, pages are returned untouched.
        if (AutoScroll.isScrolling) {
            return bitmap;
        }
        ChapterInfo chapterInfo = ReaderUtility.getChapterInfo();
        if (chapterInfo == null) {
            return bitmap;
        }
        PageItem targetPage = chapterInfo.getPage(direction);
        if (targetPage == null) {
            return bitmap;
        }
        if (targetPage.skipTail) {
            return bitmap;
        }
        // The next page gets the tail while it is pending, and the current page only once the tail
        // is shown; other directions pass through unchanged.
        if (direction == PageDirection.next) {
            if (tailPending && isTailDrawable()) {
                return drawTailOverlay(bitmap, targetPage);
            }
        } else if (direction == PageDirection.current) {
            if (isTailShown() && isTailDrawable()) {
                return drawTailOverlay(bitmap, targetPage);
            }
        }
        return bitmap;
    }

    /**
     * Paints in place on targetBitmap and returns the same object. Nothing is drawn when either
     * bitmap is null or the page has no tail, and any throwable is printed and swallowed.
     */
    public final Bitmap drawTailOverlay(Bitmap targetBitmap, PageItem targetPage) {
        try {
            if (targetBitmap != null && (tailBitmap != null)) {
                    if (!targetPage.hasTail()) {
                        return targetBitmap;
                    }

                    Canvas canvas = new Canvas(targetBitmap);
                    // The widget is only checked for presence; the drawing below does not use it.
                    ZLAndroidWidget mReaderWidgetReference = ReaderUtility.getReaderWidget();
                    if (mReaderWidgetReference == null) {
                        return targetBitmap;
                    }

                    // The top is the chapter offset shifted down by the reader height, so an
                    // offset of 900 with a height of 60 draws at y 960.
                    int newTop = adjustTailY(computeChapterOffset(targetPage));
                    canvas.drawBitmap(tailBitmap, 0, (float) newTop, null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return targetBitmap;
    }

    /**
     * Renders when no bitmap exists, and on every call during auto-scroll. Without a bitmap it
     * still returns true while the display controller is not ready and tailAdState is 3.
     */
    public boolean ensureTailBitmap() {
        if (shouldShowTailAd() || isReaderReady()) {
            if (tailBitmap == null || AutoScroll.isScrolling) {
                renderTailBitmap();
            }
            return tailBitmap != null ? true : !ShiftPageViewController.isDisplayReady() && tailAdState == 3;
        }
        return false;
    }


    public boolean isTailDrawable() {
        if (shouldShowTailAd() || isReaderReady()) {
            // A missing tailView still counts as drawable while the display is not ready and the
            // bitmap state is 2 or 3.
            return tailView != null ? true : !ShiftPageViewController.isDisplayReady() && (tailAdState == 3 || tailAdState == 2);
        }
        return false;
    }

    public final boolean isReaderReady() {
        return ReaderUtility.isReaderActive();
    }

    /**
     * Type 0 pages place the tail at the chapter info index; other types ask
     * ReaderUtility.computeTailY with the page length.
     */
    public final int computeChapterOffset(PageItem targetPage) {
        if (targetPage == null) return 0;

        if (ReaderUtility.getPageType(targetPage) == 0) {
            ChapterInfo chapterInfo = ReaderUtility.getChapterInfo();
            return (chapterInfo != null) ? chapterInfo.getIndex() : 0;
        } else {
            return ReaderUtility.computeTailY(targetPage, targetPage.length);
        }
    }


    /**
     * The height is tailOffset minus the reader height when that height is nonzero: an offset of
     * 1000 with a height of 60 gives 940.
     */
    public final int getTailBitmapHeight() {
        int statusBarHeight = ReaderPreferences.getInstance().getReaderHeight();
        return statusBarHeight != 0 ? tailOffset - statusBarHeight : tailOffset;
    }

    /**
     * 按阅读视图顶部高度调整纵坐标
     */
    public final int adjustTailY(int rawY) {
        int statusBarHeight = ReaderPreferences.getInstance().getReaderHeight();
        return statusBarHeight != 0 ? rawY + statusBarHeight : rawY;
    }

    /**
     * Does nothing without a tailView, leaving tailBitmap and tailAdState as they were.
     */
    public void renderTailBitmap() {
        if (tailView == null) return;
        Bitmap resultBitmap = tailBitmap;
        int targetHeight = getTailBitmapHeight();
        int viewWidth = getViewWidth();

        try {
            // The old bitmap is reused only if it is not recycled and is exactly viewWidth by
            // targetHeight. Otherwise a new RGB_565 bitmap replaces it and the old one goes to the
            // pool.
            if (resultBitmap == null || resultBitmap.isRecycled() || resultBitmap.getWidth() != viewWidth || resultBitmap.getHeight() != targetHeight) {
                Bitmap newBitmap = Bitmap.createBitmap(viewWidth, targetHeight, Bitmap.Config.RGB_565);
                if (resultBitmap != null && resultBitmap != newBitmap) {
                    BitmapPoolHolder.recycleBitmap(resultBitmap);
                }
                resultBitmap = newBitmap;
            }
        } catch (Exception e) {
            // A zero or negative width or height makes Bitmap.createBitmap throw
            // IllegalArgumentException, which lands here and leaves no bitmap.
            e.printStackTrace();
            resultBitmap = null;
        } catch (OutOfMemoryError e) {
            // Running out of memory also leaves no bitmap, which ends in tailAdState 0.
            resultBitmap = null;
        }

        // 位图准备失败时不再绘制
        if (resultBitmap != null) {
            try {
                // Exact specs force the view to the bitmap's size before it is laid out and drawn.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY);
                tailView.measure(widthSpec, heightSpec);
                tailView.layout(0, 0, tailView.getMeasuredWidth(), tailView.getMeasuredHeight());
                // A BitmapHostView supplies an inner view to draw. Any other view draws itself and
                // is measured and laid out a second time.
                View bitmapView = tailView instanceof BitmapHostView ?
                        ((BitmapHostView) tailView).getBitmapView() : tailView;

                bitmapView.measure(widthSpec, heightSpec);
                bitmapView.layout(0, 0, bitmapView.getMeasuredWidth(), bitmapView.getMeasuredHeight());
                Canvas canvas = new Canvas(resultBitmap);
                // RGB_565 has no alpha, so the theme background is painted under the view first
                // and then reset to transparent on the live view.
                bitmapView.setBackgroundColor(ReaderUtility.getThemeBackgroundColor(tailView.getContext()));
                bitmapView.draw(canvas);
                bitmapView.setBackgroundColor(Color.TRANSPARENT);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // A drawing failure above still keeps the allocated bitmap and yields state 3; only a
        // failed allocation gives state 0.
        tailBitmap = resultBitmap;
        tailAdState = tailBitmap != null ? 3 : 0;
    }

    @Override
    public void onTailAdShiftDone() {
        // Acts only when AdManager2 reports the ad as not shifted, not loading and not shown, and
        // the tail comes from a bitmap.
        if (!AdManager2.getInstance().isShifted() && !AdManager2.getInstance().isAdLoading() && !AdManager2.getInstance().isAdShown() && isFromBitmap()) {
            Log.d("adInside", "s7 : not shifted，and from_bitmap -> show_ad_view ");
            int state = 0;
            // handleTailAdState(0) posts a reveal only under its own conditions; the reveal posted
            // after it does not depend on them.
            handleTailAdState(state);
            FBReader fbReader = ReaderUtility.getReader();
            if (fbReader == null) {
                return;
            }
            fbReader.runOnUiThread(new LayoutRevealTask(this, fbReader));
        }
    }


    public void onAdjacentPagesChanged(PageItem pageItem, PageItem pageItem2) {
        if (pageItem == null || pageItem2 == null) {
            return;
        }
        // Fires only when the first page has a tail and the second sits exactly one direction
        // position after it, for example positions 1 then 2.
        if (pageItem.hasTail() && (pageItem2.direction.getPosition() - pageItem.direction.getPosition()) == 1) {
            ZLAndroidWidget fbWidget = ReaderUtility.getReaderWidget();
            if (fbWidget != null) {
                fbWidget.FMvfTłFMvfTѷł(true);
            }
        }
    }

    /**
     * 延迟调度重绘任务
     */
    public void scheduleTailRedraw(int delay) {
        // Without a tail view no task is scheduled; the delay goes straight to UiScheduler.
        if (tailView == null) {
            return;
        }
        UiScheduler.schedule(new TailRedrawTask(this), delay);
    }




    public static boolean isTailShown() {
        return false;
    }

    public static boolean isAdReady() {
        return false;
    }

    public static boolean isFromBitmap() {
        return false;
    }

    public static boolean isTailViewVisible() {
        return false;
    }

    public int currentState;
    public android.view.View tailView;
    public int tailAdState;
    public static boolean isPageLoaded() {
        return false;
    }

    public android.graphics.Bitmap tailBitmap;
    public static int getViewWidth() {
        return 0;
    }

    public static boolean isTailAdVisible() {
        return false;
    }

    public static boolean isActive() {
        return false;
    }

    /**
     * Static entry point that creates the shared instance on first use and paints onto the given
     * bitmap for that direction.
     */
    public static android.graphics.Bitmap applyOverlay(android.graphics.Bitmap arg0, app.core.model.view.page.PageDirection arg1) {
        return getInstance().applyTailOverlay(arg0, arg1);
    }
}
