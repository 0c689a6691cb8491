/*
 * Adapts the reader presenter's options and colour profile to view callbacks. Touch and scroll
 * callbacks first check isFlickScrolling, then forward to the presenter's delegate or the library
 * widget. Taps resolve a cached ScrollDirection and dispatch its action through the presenter.
 * Mutable state shared across calls is the view size, the cached direction and the lazily built
 * scrollTimer and animationProvider.
 */
package com.lanmelor;

import android.content.res.Resources;

import java.util.Map;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

import app.reader.sdk.manager.config.PageCallback;
import app.reader.reader.app.TapType;
import app.reader.presenter.ReaderPresenter;
import app.reader.reader.app.reader.TouchMode;
import app.core.model.model.view.core.AndroidZLibrary;
import com.lanmelor.ChapterInfo;
import app.core.model.view.page.PageLayout;
import app.reader.view.ui.page.PageTurnStyle;

/**
 * Bridges the model-layer view abstraction with reader-specific state.
 */
public final class ReaderAdapterHost extends ChapterInfo {
  public ReaderPresenter readerApp;

  public volatile PageOverlayPainter scrollTimer;
  public ScrollDirection scrollDirection;
  public HeaderFooterPainter animationProvider;
  public int viewWidth;
  public int viewHeight;
  public boolean touchActive;

  public ReaderAdapterHost(ReaderPresenter readerApp) {
    super(readerApp);
    this.readerApp = readerApp;
  }

  @Override
  public int getViewportPadding() {
    // Starts from the header height; only on a tablet layout with night mode on is it replaced by
    // a third plus the status bar height, e.g. 90 and 24 give 30 + 24 = 54.
    int padding = readerApp.headerHeight.getValue();

    if (readerApp.context != null && readerApp.context.getResources() != null) {
      Resources resources = readerApp.context.getResources();
      if (ReaderUtility.isTabletLayout() && readerApp.nightModeEnabled) {
        int statusBarHeight = ReaderHelper2.getStatusBarHeightFromResources(resources);
        padding = padding / 3 + statusBarHeight;
      }
    }

    return padding;
  }

  @Override
  public boolean setViewSize(int width, int height) {
    synchronized (this) {
      // Size is stored and the delegate told only in flick touch modes; true is returned either
      // way.
      if (isFlickScrolling()) {
        viewWidth = width;
        viewHeight = height;

        ReaderDelegate view = readerApp.getDelegate();
        if (view != null) view.onScroll(width, height);
      }

      return true;
    }
  }

  public final ScrollDirection getScrollDirection() {
    PageTurnSettings settings = this.readerApp.cacheStore;
    String opt = settings.directionOption.getValue();
    if ("".equals(opt)) {
      // No direction set: derive it from the right-to-left option.
      opt = (settings.rightToLeftOption.getValue()) ?
          "right_to_left" :
          "up";
    }

    // Cached; looked up again only when the direction name changes.
    if (scrollDirection == null || !opt.equals(scrollDirection.name)) {
      // The map is static on ScrollDirection, so every host reuses one instance per name.
      Map<String, ScrollDirection> cache = ScrollDirection.cache;
      ScrollDirection direction = cache.get(opt);
      if (direction == null) {
        direction = new ScrollDirection(opt);
        cache.put(opt, direction);
      }
      scrollDirection = direction;
    }
    return scrollDirection;
  }

  public PageOverlayPainter getScrollTimer() {
    // Lazily created with double-checked locking.
    PageOverlayPainter lastScrollTimer = scrollTimer;
    // Fast path reads the volatile field once without locking.
    if (lastScrollTimer != null) return lastScrollTimer;

    synchronized (PageOverlayPainter.class) {
      // Re-checked under the lock because another thread may have created the painter after the
      // first read.
      if ((lastScrollTimer = scrollTimer) != null) return lastScrollTimer;

      // Creation and scheduling both happen inside the lock, so the repeating task is registered
      // once per painter.
      scrollTimer = lastScrollTimer = new PageOverlayPainter(this);
      // Start the painter's periodic task.
      readerApp.scheduleRepeating(lastScrollTimer.autoHideTask, 7500, 15000);
    }

    return lastScrollTimer;
  }

  /**
   * True only when right-to-left is off and scroll mode is shift.
   */
  public boolean isShiftScrollMode() {
    return !readerApp.cacheStore.rightToLeftOption.getValue() &&
        PageCallback.shift == readerApp.cacheStore.scrollModeOption.getValue();
  }

  @Override
  public boolean onFlingScroll(int x, int y, boolean checkTraversePageDivider) {
    if (isFlickScrolling()) {
      // Right-to-left gives the rightToLeft layout; every other setting uses up.
      PageLayout layout = (readerApp.cacheStore.rightToLeftOption.getValue()) ?
          PageLayout.rightToLeft : PageLayout.up;

      ReaderDelegate view = readerApp.getDelegate();
      if (view != null) view.onPageTouch(x, y, layout, checkTraversePageDivider);
    }

    return true;
  }

  @Override
  public boolean onSingleTap(int x, int y) {
    final ScrollDirection dir = getScrollDirection();

    final int width = getViewWidth();
    final int height = getViewHeight();

    // With double-tap enabled, a single tap is tagged singleNotDoubleTap so the action can be told
    // apart from the first half of a double tap.
    readerApp.dispatchTouchAction(dir.createAction(x, y, width, height, (readerApp.doubleTapSetting.getValue()) ? TapType.singleNotDoubleTap : TapType.singleTap), x, y);
    return true;
  }

  @Override
  public boolean onDoubleTap(int x, int y) {
    final ScrollDirection dir = getScrollDirection();
    final int width = getViewWidth();
    final int height = getViewHeight();

    readerApp.dispatchTouchAction(dir.createAction(x, y, width, height, TapType.doubleTap), x, y);
    return true;
  }

  @Override
  public boolean onTouchMove(int x, int y) {
    // Move events are never consumed here.
    return false;
  }

  @Override
  public boolean onFlickScroll(int x, int y) {
    if (isFlickScrolling()) {
      if (isShiftScrollMode()) {
        // Shift mode advances the widget animation and returns false when the library, its
        // activity or the widget is absent; other modes scroll the delegate by the configured
        // step.
        AndroidZLibrary androidZLibrary = (AndroidZLibrary) ZLibrary.Instance();

        if (androidZLibrary == null || androidZLibrary.getActivity() == null) return false;

        ZLAndroidWidget w = androidZLibrary.getWidget();
        if (w == null) return false;

        w.runAnimationStep();
      } else {
        int scrollStep = this.readerApp.cacheStore.scrollStepOption.getValue();
        ReaderDelegate view = this.readerApp.getDelegate();
        if (view != null) view.onScrollBy(x, y, scrollStep);
      }
    }

    return true;
  }

  @Override
  public HeaderFooterPainter getAnimationProvider() {
    // Built on first use without locking, then reused.
    if (animationProvider == null) animationProvider = new HeaderFooterPainter(this);

    return animationProvider;
  }

  @Override
  public boolean isTwoColumnView() {
    // Requires the two-column option. A height equal to the width still counts.
    return getViewHeight() <= getViewWidth() && readerApp.twoColumnView.getValue();
  }

  public PageTurnStyle getPageTurnStyle() {
    // Fixed regardless of any presenter option.
    return PageTurnStyle.EXTRUDE;
  }

  @Override
  public ArgbColor getPageStyle(ParseToken q) {
    ReadingTheme theme = readerApp.currentColorProfile();
    // Without a colour profile every kind gets colour 0.
    if (theme == null) return new ArgbColor(0);

    // Kind 1 uses the visited colour only when a night book rule exists and matches the current
    // book; kind 2 and a missing rule give the plain hyperlink colour; anything else gets text.
    switch(q.kind) {
      case 1: {
        BookMatcher bookMatcher = readerApp.nightBookRule;
        if (bookMatcher != null) {
          return (bookMatcher.matches(readerApp.currentBook, q.bookReference) ?
              theme.visitedHyperlink : theme.hyperlink).getValue();
        } else {
          return theme.hyperlink.getValue();
        }
      }
      case 2: return theme.hyperlink.getValue();
      default: return theme.text.getValue();
    }
  }

  @Override
  public int getFlingSpeed() {
    // These getters read presenter options on every call with no caching: top margin here, bottom
    // margin, column spacing and right margin below.
    return readerApp.topMargin.getValue();
  }

  @Override
  public int getPageStep() {
    return readerApp.bottomMargin.getValue();
  }

  @Override
  public int getPageSpacing() {
    return readerApp.spaceBetweenColumns.getValue();
  }

  @Override
  public int getFlingThreshold() {
    return readerApp.rightMargin.getValue();
  }

  @Override
  public ArgbColor getTextColor() {
    return readerApp.currentColorProfile().text.getValue();
  }

  @Override
  public ZLFile getWallpaperFile() {
    ReadingTheme theme = readerApp.currentColorProfile();
    String wallpaper = theme.colorGroup.getValue();
    // An empty path or a file that does not exist both yield null.
    if ("".equals(wallpaper)) return null;

    ZLFile file = ZLFile.createFileByPath(wallpaper);

    return (file != null && file.exists()) ? file : null;
  }

  public final boolean isFlickScrolling() {
    TouchMode touch = readerApp.cacheStore.touchModeOption.getValue();
    // Both flick-based modes count; any other touch mode returns false.
    return touch == TouchMode.byFlick || touch == TouchMode.byTapAndFlick;
  }

  public final float measureText(ModelPosition c) {
    int chapterIndex = c.chapterIndex;
    String paragraphId = c.paragraphId;

    // Read into a local once; without a manager the result is 0.
    ModelManager modelManager = this.modelManager;
    if (modelManager != null) {
      return modelManager.getProgress(chapterIndex, paragraphId);
    }

    return 0;
  }

  // Static accessors for the view state.
  public static int viewHeightOf(ReaderAdapterHost host) {
    return host.viewHeight;
  }

  public static float measureTextOf(ReaderAdapterHost host, ModelPosition position) {
    return host.measureText(position);
  }

  public static String positionTextOf(ReaderAdapterHost host, ModelPosition position) {
    return host.getPositionText(position);
  }

  public static ReaderPresenter readerAppOf(ReaderAdapterHost host) {
    return host.readerApp;
  }

  public static boolean isTouchActive(ReaderAdapterHost host) {
    return host.touchActive;
  }

  public static boolean setTouchActive(ReaderAdapterHost host, boolean touchActive) {
    host.touchActive = touchActive;
    // Returns the value just stored so the call can be used inline.
    return touchActive;
  }

  public static int viewWidthOf(ReaderAdapterHost host) {
    return host.viewWidth;
  }
    public Object getWallpaperColor() {
        return null;
    }

    /** The current theme's page background colour. */
    public ArgbColor getDefaultBackgroundColor() {
        return readerApp.currentColorProfile().background.getValue();
    }

    public static app.reader.presenter.ReaderPresenter getReaderApp(com.lanmelor.ReaderAdapterHost arg0) {
        return arg0.readerApp;
    }

    public int getLeftMargin() {
        return readerApp.leftMargin.getValue();
    }

    /** The name of the chapter the position is in, null when the catalog does not have it. */
    public String getPositionText(com.lanmelor.ModelPosition arg0) {
        ModelManager modelManager = this.modelManager;
        // Any missing link in the chain yields null rather than a lookup.
        if (arg0 == null || modelManager == null || modelManager.textModelList == null) {
            return null;
        }
        Chapter chapter = modelManager.textModelList.getChapter(arg0.chapterIndex);
        return chapter != null ? chapter.chapterName : null;
    }

    public Object fragmentTask;
}
