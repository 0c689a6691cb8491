/*
 * Drives a page-turn animation for the reader view and chooses which bitmap each frame draws. A
 * drag starts with beginManualScroll and updateManualPosition tracks the finger. endManualScroll
 * or startPageTurn then switch to an animated state and set startTime to 0. startAnimation stamps
 * the real start time and works out the duration, and getScrollProgress turns elapsed time into a
 * pixel offset. Subclasses supply the drawing, the animation target and the hit test that maps a
 * point to a page; resetState returns to idle, and prepareAd keeps the ad and auto-turn flags in
 * step with the turn direction.
 */
package app.reader.scroll;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import com.lanmelor.AdManager2;
import com.lanmelor.ArgbColor;
import com.lanmelor.AutoPageTurner;
import com.lanmelor.BannerAdManager2;
import com.lanmelor.BookTailView;
import com.lanmelor.OverlayController;
import com.lanmelor.PageBitmapCache;
import com.lanmelor.ReaderUtility;
import com.lanmelor.ShiftPageViewController;

import org.geometerplus.zlibrary.core.library.ZLibrary;

import com.lanmelor.ChapterInfo;
import reader.model.PageItem;
import app.core.model.view.page.PageDirection;
import app.core.model.view.page.PageLayout;
import app.reader.presenter.ReaderPresenter;

/**
 * Abstract base class for page animation
 */
public abstract class PageAnimator {
    public PageLayout layout;
    /**
     * Duration in milliseconds of a full-length turn; startAnimation scales shorter turns from it.
     */
    public long baseDuration = 250;
    /**
     * Last direction that prepareAd stored and pushed to the ad manager; trigger 4 compares each
     * new turn against it to skip repeat updates.
     */
    public boolean adShown = true;

    public ScrollState scrollState = ScrollState.NoScrolling;

    public PageBitmapCache pageCache;

    public int pageSize;
    public int viewWidth;
    public int viewHeight;
    /**
     * -1 means idle or the layout just changed, 0 means an animation is armed but not yet stamped
     * by startAnimation, and a positive value is the clock time it began.
     */
    public long startTime;
    public long animationDuration;
    public int dragStartX;
    public int downY;
    public int dragStartY;
    public int currentX;
    public int currentY;
    /**
     * Sign of the animated motion: 1, -1, or 0 when idle; set by endManualScroll and
     * startPageTurn.
     */
    public int scrollDirection;
    public int animStartX;

    public int getScrollDelta(int eventX, int eventY, int startPos) {
        if (layout != null && !layout.horizontal)
            return eventY - downY;
        return eventX - dragStartX;
    }

    public PageAnimator(PageBitmapCache cache) {
        this.pageCache = cache;
    }

    public abstract void animateTo(Integer eventX, Integer eventY);

    public abstract void drawPage(Canvas canvas);

    synchronized public void resetState() {
        scrollState = ScrollState.NoScrolling;
        scrollDirection = 0;
        startTime = -1;
    }

    /**
     * Updates ad visibility and auto-turning for a turn, then asks whether the target chapter
     * needs an ad. Trigger 4, passed by endManualScroll, pushes the new flag only when it differs
     * from adShown and does not store it. Every other trigger stores isForward in adShown and
     * pushes it. The chapter ad check runs only when adShown matches isForward and the
     * neighbouring page exists.
     */
    public void prepareAd(PageDirection pageDirection, boolean isForward, int triggerEvent) {
        ChapterInfo currentChapter = ReaderUtility.getCurrentChapter();
        if (currentChapter == null)
            return;

        // Determine target page
        PageItem targetPage = currentChapter.pageFor(PageDirection.next);
        if (!isForward) {
            targetPage = currentChapter.pageFor(PageDirection.previous);
        }
        switch (triggerEvent) {
            case 4:
                // XOR is true when the stored and the new directions differ.
                if (adShown ^ isForward) {
                    AdManager2.getInstance().setAdVisible(isForward);
                    AutoPageTurner.setTurning(isForward);
                }
                break;
            default:
                adShown = isForward;
                AdManager2.getInstance().setAdVisible(isForward);
                AutoPageTurner.setTurning(isForward);
        }

        if (targetPage == null)
            return;

        if (adShown ^ isForward)
            return;

        // The chapter-ad decision is requested here only while the shift-page display is not
        // ready.
        if (!ShiftPageViewController.isDisplayReady()) {
            ReaderUtility.shouldShowChapterAd(
                    targetPage.chapterIndex,
                    AdManager2.getInstance().getLastAdTime(),
                    true
            );
        }

        ReaderUtility.dispatchAction(
                "checkAd",
                ReaderUtility.getAdCheckParam(targetPage.chapterIndex)
        );
    }

    public void updateManualPosition(int x, int y){
        if (scrollState == ScrollState.ManualScrolling) {
            currentX = x;
            currentY = y;
        }
    }

    public void setLayout(PageLayout pageLayout, int size, int width, int height) {
        this.layout = pageLayout;
        this.pageSize = size;
        this.viewWidth = width;
        this.viewHeight = height;
        startTime = -1;
    }

    public boolean isScrolling() {
        return scrollState != ScrollState.NoScrolling;
    }

    public void onScrollEnd() {

    }

    /**
     * Returns the pixels travelled along the turn axis at currentTime. Before the start is stamped
     * it returns 0; past animationDuration it returns one more than the view height or page size,
     * a value beyond the full span. Example: page size 1080, baseDuration 250 and 125 ms elapsed
     * within the duration give 540.
     */
    public int getScrollProgress(long currentTime) {
        if (startTime <= 0) return 0;
        if (layout != null && !layout.horizontal) {
            long elapsed = currentTime - startTime;
            long duration = animationDuration;
            if (elapsed > duration) {
                return viewHeight + 1;
            }
            return (int) ((double) elapsed / baseDuration * viewHeight);
        } else {
            long elapsed = currentTime - startTime;
            long duration = animationDuration;
            if (elapsed > duration) {
                return pageSize + 1;
            }
            return (int) ((double) elapsed / baseDuration * pageSize);
        }
    }

    public abstract PageDirection getPageAt(int x, int y);

    public void endManualScroll(int eventX, int eventY, int scrollStartPos) {
        if (scrollState != ScrollState.ManualScrolling)
            return;

        if (getPageAt(eventX, eventY) == PageDirection.current)
            return;

        // Arms the animation so that the next startAnimation call stamps the start time.
        startTime = 0;

        int delta = getScrollDelta(eventX, eventY, scrollStartPos);
        ZLibrary zLibrary = ZLibrary.Instance();
        int dpi = zLibrary == null ? 160 : zLibrary.getDisplayDPI();
        // Threshold: a share of the page, capped at half an inch
        int threshold = pageSize > viewWidth ? viewWidth / 3 : pageSize / 4;
        boolean advance = Math.abs(delta) > Math.min(threshold, dpi/2) ;
        this.scrollState = advance ? ScrollState.AnimatedScrollingForward : ScrollState.AnimatedScrollingBackward;

        // A drag toward the previous page flips the flag, so a completed backward drag gives
        // scrollDirection 1 and passes isForward false to prepareAd, while a completed forward
        // drag gives -1. The scroll state above was set from the unflipped flag.
        if (getPageDirection() == PageDirection.previous) {
            advance ^= true;
        }
        this.scrollDirection = advance ? -1 : 1;

        prepareAd(getPageDirection(), advance, 4);
        ReaderUtility.reportTurnPageOn();
    }

    public void startPageTurn(PageDirection pageDirection, Integer targetX, Integer targetY, int scrollStartPos) {
        startTime = 0;
        this.scrollState = ScrollState.AnimatedScrollingForward;
        boolean isNext = pageDirection == PageDirection.next;

        // Direction sign depends on the layout kind
        switch (layout.ordinal()) {
            case 0:
            case 3:
                this.scrollDirection = isNext ? 1 : -1;
                this.animateTo(targetX, targetY);
                break;
            case 1:
            case 2:
                this.scrollDirection = isNext ? -1 : 1;
                this.animateTo(targetX, targetY);
                break;
            default:
                this.animateTo(targetX, targetY);
                break;
        }
    }

    /**
     * Records the press point as both the drag origin and the current position; getScrollDelta and
     * startAnimation measure from these.
     */
    public void beginManualScroll(int eventX, int eventY) {
        this.scrollState = ScrollState.ManualScrolling;
        this.dragStartX = eventX;
        this.currentX = eventX;
        this.downY = eventY;
        this.currentY = eventY;
        ReaderUtility.reportTurnPageOn();
    }

    /**
     * The page under the current touch point stands for the turn direction, as decided by the
     * subclass's getPageAt.
     */
    public final PageDirection getPageDirection() {
        return getPageAt(currentX, currentY);
    }

    /**
     * Return bitmap for drawing an animation frame.
     *
     * Get page bitmap based on current PageDirection, or the ad bitmap when no page can be used.
     */
    public Bitmap getAnimationBitmap() {
        if (pageCache == null || AdManager2.getInstance().isAdPending()) {
            return AdManager2.getInstance().getAdBitmap();
        }

        // While an ad is showing, a backward turn draws the current page instead of the previous
        // one. The page bitmap then passes through the overlay, the book-tail view and the banner
        // in that order, each returning the bitmap to use.
        PageDirection direction = getPageDirection() == PageDirection.previous && AdManager2.getInstance().isAdShowing()
                ? PageDirection.current
                : getPageDirection();

        Bitmap pageBitmap = pageCache.getReadyBitmap(direction);
        pageBitmap = OverlayController.getInstance().applyOverlay(pageBitmap, direction);
        pageBitmap = BookTailView.getInstance().drawOnPage(pageBitmap, direction);
        return BannerAdManager2.getInstance().applyAdToBitmap(pageBitmap, direction);
    }

    /**
     * Returns the current page with overlays when no ad is ready or showing, hiding the tail ad
     * and the book tail as it does. Otherwise it returns the ad bitmap, first moving the ad
     * manager to state 2 when an ad is ready and the reader is not frozen.
     */
    public Bitmap getCurrentPageBitmap() {
        if (pageCache != null && (!AdManager2.getInstance().isAdReady()  && !AdManager2.getInstance().isAdShowing())) {
            Bitmap bitmap = pageCache.getReadyBitmap(PageDirection.current);
            bitmap = OverlayController.getInstance().applyOverlay(bitmap, PageDirection.current);
            bitmap = BookTailView.getInstance().drawOnPage(bitmap, PageDirection.current);
            bitmap = BannerAdManager2.getInstance().applyAdToBitmap(bitmap, PageDirection.current);
            if (OverlayController.getInstance().isTailAdVisible()) {
                OverlayController.getInstance().handleTailAdState(2);
            }
            if (BookTailView.getInstance().isBookTailVisible()) {
                BookTailView.getInstance().hide();
            }
            return bitmap;
        } else if (AdManager2.getInstance().isAdReady() && !ReaderUtility.isFrozen()) {
            Log.d("adInside", "s4 : getBitmapFrom，show ad -> fromBitmap ");
            AdManager2.getInstance().setAdState(2);
        }

        return AdManager2.getInstance().getAdBitmap();
    }

    /**
     * Fills the canvas with the current colour profile's background before the subclass draws, so
     * areas the page does not cover show that colour. drawPage is called even when the canvas is
     * null.
     */
    public final synchronized void drawWithBackground(Canvas canvas) {
        if (canvas != null) {
            ReaderPresenter presenter = ReaderUtility.getReaderController();
            if (presenter != null) {
                ArgbColor background = presenter.currentColorProfile().background.getValue();
                if (background != null) {
                    canvas.drawColor(Color.argb(
                            background.alpha,
                            background.red,
                            background.green,
                            background.blue
                    ));
                }
            }
        }
        drawPage(canvas);
    }

    /**
     * Runs once per armed animation, when startTime is 0. The remaining distance scales
     * baseDuration: a forward animation covers what the finger has not yet moved, a backward one
     * retraces what it has. Example: pageSize 1080, finger moved 270 px, forward state gives 810 /
     * 1080 × 250 = 187 ms.
     */
    public void startAnimation(long currentTime) {
        if (startTime == 0) {
            startTime = currentTime;
            animStartX = currentX;
            dragStartY = currentY;
            if (layout != null && !layout.horizontal) {
                int dist = Math.abs(dragStartY - downY);
                if (scrollState == ScrollState.AnimatedScrollingForward) dist = viewHeight - dist;
                animationDuration = (long) ((double) dist / (double) viewHeight * (double) baseDuration);
            } else {
                int dist = Math.abs(animStartX - dragStartX);
                if (scrollState == ScrollState.AnimatedScrollingForward) dist = pageSize - dist;
                animationDuration = (long) ((double) dist / (double) pageSize * (double) baseDuration);
            }

        }
    }
}
