/*
 * Manages the bottom banner ad in the reader. It decides page by page whether a banner may show,
 * moves the ad state through handleEvent, requests banner and page ads, and draws the banner
 * bitmap onto page bitmaps. One shared instance is reached through getInstance and cleared by
 * release. The static bannerLoading flag marks a banner request in flight, and refreshInterval
 * drives the one-shot refresh in scheduleRefresh. bindAdView is the entry point: it attaches the
 * container view, then requests, schedules, composes and dispatches, in that order, with decision
 * data drawn from ReaderUtility, AdManager2 and the current ChapterInfo.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import java.util.concurrent.atomic.AtomicBoolean;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

import app.ad.model2.BookInfo;
import novel.reader.ad.controller.ReaderAdController;
import reader.model.ChapterComponent;
import com.lanmelor.ChapterInfo;
import reader.model.PageItem;
import app.core.model.view.page.PageDirection;

public class BannerAdManager2 extends BaseAdManager {
   /**
    * Shared by every instance. requestBannerAd sets it and release clears it, and each constructor
    * call replaces it with a fresh false flag.
    */
   public static AtomicBoolean bannerLoading;
   /**
    * Refresh period shared by every instance; scheduleRefresh multiplies it by 1000, and a value
    * of zero or less schedules nothing.
    */
   public static int refreshInterval;
   /**
    * The lazily created singleton; release sets it back to null so the next getInstance builds a
    * new one.
    */
   public static BannerAdManager2 instance;
   /**
    * Set by setRefreshInterval and cleared by scheduleRefresh, so it is true while a new interval
    * has not been scheduled yet.
    */
   public volatile boolean refreshPending;
   /**
    * Posted to adView with a 500 ms delay by scheduleHide, and removed from adView's queue in
    * release.
    */
   public Runnable hideRunnable = new HideBannerTask(this);
   // getInstance makes the manager as a FrameUpdater, the name the refresh tasks know it by.
   public Runnable refreshRunnable = new RefreshRunnable((FrameUpdater) this);

   /**
    * Resets the shared loading flag, so building a new manager forgets any request still marked in
    * flight.
    */
   public BannerAdManager2() {
      bannerLoading = new AtomicBoolean(false);
   }

   /**
    * Double-checked locking: the outer null check skips the lock once the instance exists, and the
    * inner check stops two threads that both passed the outer check from creating two instances.
    */
   public static BannerAdManager2 getInstance() {
      if (instance == null) {
         synchronized (BannerAdManager2.class) {
            if (instance == null) {
               instance = new FrameUpdater();
            }
         }
      }

      return instance;
   }

   /**
    * Draws overlayBitmap onto pageBitmap itself through a Canvas and returns that same object, so
    * callers here rely on the in-place drawing. For example, a widget 1920 high and an overlay 150
    * high put the banner at top 1770. An overlay of height 0 is drawn at 1920 minus getDimen34().
    * A missing bitmap, a disallowed page or a missing widget leaves the page untouched, and any
    * Throwable is printed and swallowed.
    */
   public static Bitmap composeAdBitmap(Bitmap pageBitmap, Bitmap overlayBitmap, PageItem pageItem) {
      try {
         if (pageBitmap != null && overlayBitmap != null && ReaderUtility.isAdAllowed(pageItem)) {
            Canvas canvas = new Canvas(pageBitmap);
            SurfaceView widget = ReaderUtility.getReaderWidget();
            if (widget == null) {
               return pageBitmap;
            }

            // Draw the banner at the bottom edge of the reader widget
            int top = widget.getHeight() - overlayBitmap.getHeight();
            canvas.drawBitmap(overlayBitmap, 0.0F, overlayBitmap.getHeight() == 0 ? top - ReaderUtility.getDimen34() : top, null);
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return pageBitmap;
   }

   // Returns 0 when both pages show the banner, 2 when the neighbouring page has no ad type, else 1
   public int canTurnPage(PageDirection direction, boolean forward) {
      ChapterInfo chapterInfo = ReaderUtility.getChapterInfo();
      if (chapterInfo == null) {
         return 1;
      }

      PageItem pageItem = chapterInfo.getPageItem(direction);
      if (pageItem != null) {
         // AdManager2 state 0 makes the current page count as visible whenever ads are enabled and
         // treats the neighbour as visible outright; any other state uses the page's own visible
         // flag.
         boolean managerIdle = AdManager2.getInstance().adState == 0;

         boolean currentVisible;
         if (managerIdle) {
            currentVisible = AdManager2.getInstance().isAdEnabled();
         } else {
            currentVisible = pageItem.visible;
         }

         if (forward) {
            PageItem nextItem = chapterInfo.getPageItem(PageDirection.next);
            if (nextItem != null) {
               // For a neighbour in a chapter-ad position, visibility follows isAdEnabled;
               // otherwise it follows its own flag. Example: state 3, current page visible,
               // neighbour in such a position, ads enabled gives 0; ads disabled and neighbour
               // adType false gives 2.
               boolean nextVisible = !managerIdle
                       ? ReaderUtility.shouldShowChapterAd(nextItem.index, AdManager2.getInstance().getCurrentChapterId(),
                       false) ? AdManager2.getInstance().isAdEnabled() : nextItem.visible : true;
               if (currentVisible && nextVisible) {
                  return 0;
               }

               if (!nextItem.adType) {
                  return 2;
               }
            }
         } else {
            PageItem previousItem = chapterInfo.getPageItem(PageDirection.previous);
            if (previousItem != null) {
               boolean previousVisible = !managerIdle
                       ? ReaderUtility.shouldShowChapterAd(previousItem.index, AdManager2.getInstance().getCurrentChapterId(),
                       false) ? AdManager2.getInstance().isAdEnabled() : previousItem.visible : true;
               if (currentVisible && previousVisible) {
                  return 0;
               }

               if (!previousItem.adType) {
                  return 2;
               }
            }
         }
      }

      return 1;
   }

   /**
    * Acts only while the reader exists and its check passes. Event 0 posts the show-layout task
    * and starts a banner request unless one is in flight. Event 3 sets state 3 and, with no banner
    * bitmap, posts the hide-layout task. Other events change nothing, and the current adState is
    * returned in every case.
    */
   @Override
   public int handleEvent(int event) {
      FBReader reader = ReaderUtility.getReader();
      if (reader != null && reader.lddPSȊlddPSȺȊ()) {
         if (event != 0) {
            if (event == 3) {
               // A bridge freeze state of "1" keeps the current state and skips the hide.
               if (TextUtils.equals("1", ReaderUtility.getBridgeString("freezeState"))) {
                  return adState;
               }

               if (!this.hasAdBitmap()) {
                  FBReader currentReader = ReaderUtility.getReader();
                  if (currentReader != null) {
                     currentReader.runOnUiThread(new HideLayoutTask((FrameUpdater) this, currentReader));
                  }
               }

               adState = 3;
            }
         } else if (LayoutUtils.isDisplayReady() && ReaderUtility.canShowLegalBanner() || this.isCurrentChapterAdEligible()) {
            this.postReaderTask();
            AtomicBoolean loading = bannerLoading;
            // Skips a second request while bannerLoading is still set by requestBannerAd.
            if (loading == null || !loading.get()) {
               this.requestBannerAd();
            }
         }

         return adState;
      }

      return adState;
   }

   /**
    * Returns originalBitmap unchanged on every path; shouldShowAd is evaluated only when a page
    * exists in that direction and its ad is not disabled.
    */
   public Bitmap applyAdToBitmap(Bitmap originalBitmap, PageDirection direction) {
      ChapterInfo chapterInfo = ReaderUtility.getChapterInfo();
      if (chapterInfo == null) {
         return originalBitmap;
      }

      PageItem pageItem = chapterInfo.getPageItem(direction);
      if (pageItem == null) {
         return originalBitmap;
      }

      if (pageItem.adDisabled) {
         return originalBitmap;
      }

      this.shouldShowAd(pageItem);
      return originalBitmap;
   }

   /**
    * Needs a reader and its non-null lookup result. It fetches adView from the bridge only once,
    * then draws this banner onto AdManager2's page bitmap when ads are enabled. The result reports
    * whether a banner bitmap exists, whatever the drawing did.
    */
   public boolean ensureAdView() {
      FBReader reader = ReaderUtility.getReader();
      if (reader == null) {
         return false;
      }

      if (reader.QF535ǊQF535ʺǊ() == null) {
         return false;
      }

      try {
         if (this.adView == null) {
            BookHelper bookHelper = ReaderUtility.getNovelBridge();
            if (bookHelper != null) {
               View view = bookHelper.getAdView(true);
               if (view != null) {
                  this.adView = view;
               }
            }
         }

         if (AdManager2.getInstance().isAdEnabled()) {
            composeAdBitmap(AdManager2.getInstance().getAdBitmap(), this.adBitmap, ReaderUtility.getCurrentChapter());
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return this.adBitmap != null;
   }

   /**
    * False when there is no chapter info or no page in that direction; otherwise the page's
    * visible flag.
    */
   public boolean hasAd(PageDirection direction) {
      ChapterInfo chapterInfo = ReaderUtility.getChapterInfo();
      if (chapterInfo == null) {
         return false;
      }

      PageItem pageItem = chapterInfo.getPageItem(direction);
      if (pageItem != null) {
         return pageItem.visible;
      }

      return false;
   }

   /**
    * Removes the pending hide task before dropping the view, so it cannot run against a released
    * manager. Clearing instance and the loading flag lets a later getInstance and request start
    * fresh.
    */
   public void release() {
      this.provider = null;
      BannerAdManager2 current = instance;
      if (current != null) {
         View view = current.adView;
         if (view != null) {
            view.removeCallbacks(current.hideRunnable);
            instance.adView = null;
         }

         instance = null;
      }

      AtomicBoolean loading = bannerLoading;
      if (loading != null) {
         loading.set(false);
      }
   }

   /**
    * The view must be set first, because the request, the default placeholder and scheduleHide all
    * read adView. A non-empty second argument sends one more banner request after event 0.
    */
   public void bindAdView(View view, String enjoy) {
      this.adView = view;
      requestAdOnMainThread();
      this.scheduleRefresh();
      this.ensureAdView();
      if (this.isCurrentChapterAdEligible()) {
          if (ReaderUtility.isAdAllowed(ReaderUtility.getCurrentChapter())) {
              handleEvent(0);
              if(!TextUtils.isEmpty(enjoy)){
                  this.requestBannerAd();
              }
          } else {
              this.handleEvent(3);
          }
      }
      // Asks the reader widget to take the change only when AdManager2 already holds a bitmap.
      ZLAndroidWidget novelWidget = ReaderUtility.getReaderWidget();
      if (novelWidget != null && AdManager2.getInstance().hasAdBitmap()) {
         novelWidget.FMvfTłFMvfTѷł(true);
      }
   }

   public void scheduleHide() {
      Runnable runnable = this.hideRunnable;
      if (runnable != null) {
         View view = this.adView;
         if (view != null) {
            // Runs hideRunnable 500 ms later on the view's thread; with no view or no task,
            // nothing is posted.
            view.postDelayed(runnable, 500L);
         }
      }
   }

   /**
    * Takes effect only at the next scheduleRefresh; until then isRefreshPending reports true.
    */
   public void setRefreshInterval(int interval) {
      refreshInterval = interval;
      this.refreshPending = true;
   }

   /**
    * Picks state 0 for an allowed and eligible chapter, unless a banner request is already in
    * flight. It picks 3 otherwise, but returns without dispatching when an allowed yet ineligible
    * chapter is still preparing or failed login or payment.
    */
   public void updateAdState() {
      int state;
      if (ReaderUtility.isAdAllowed(ReaderUtility.getCurrentChapter())) {
         if (this.isCurrentChapterAdEligible()) {
            if (this.isAdPending()) {
               return;
            }

            state = 0;
         } else {
            ChapterComponent component = ReaderUtility.getCurrentChapter().component;
            if (component == ChapterComponent.Preparing || component == ChapterComponent.Failed_Login || component == ChapterComponent.Failed_Pay) {
               return;
            }

            state = 3;
         }
      } else {
         state = 3;
      }

      this.handleEvent(state);
   }

   public boolean isCurrentChapterAdEligible() {
      PageItem pageItem = ReaderUtility.getCurrentChapter();
      if (pageItem == null) {
         return false;
      }

      return this.shouldShowAd(pageItem);
   }

   /**
    * Shows the layout on the UI thread, so it can be called from any thread; with no reader it
    * does nothing.
    */
   public void postReaderTask() {
      FBReader reader = ReaderUtility.getReader();
      if (reader == null) {
         return;
      }

      reader.runOnUiThread(new ShowLayoutTask(this, reader));
   }

   /**
    * One-shot: a refresh recurs only if something calls this again. An interval of 30 becomes
    * 30000 passed to scheduleOnce.
    */
   public void scheduleRefresh() {
      this.refreshPending = false;
      JsEnvironment scheduler = ReaderUtility.getReaderController();
      if (scheduler != null) {
         int interval = refreshInterval;
         if (interval > 0) {
            scheduler.scheduleOnce(this.refreshRunnable, interval * 1000);
         }
      }
   }

   public void refreshAdIfNeeded() {
      if (AdManager2.getInstance().isAdEnabled()) {
         composeAdBitmap(AdManager2.getInstance().getAdBitmap(), this.adBitmap, ReaderUtility.getCurrentChapter());
      }
   }

   /**
    * Every condition must hold. The bridge must exist and report the page as not allowed, the
    * legal banner must be showable, and the page must not be preparing or failed login or payment.
    * A page in a chapter-ad position is rejected when the controller exists and is not ready while
    * ads are disabled. The page must also not be ad-disabled, must be visible, have a reader color
    * above 0, be Ready, AD or Failed_Data, and adView must be set.
    */
   public final boolean shouldShowAd(PageItem pageItem) {
      BookHelper bookHelper = ReaderUtility.getNovelBridge();

      boolean fromToken = bookHelper != null && !bookHelper.isPageAllowed(ReaderUtils2.getPageId(pageItem.index));
      if (!fromToken) {
         return false;
      }

      if (!ReaderUtility.canShowLegalBanner()) {
         return false;
      }

      int readerColor = ReaderUtility.getReaderColor(pageItem.index);

      int pageIndex = pageItem.index;
      BookHelper currentBridge = ReaderUtility.getNovelBridge();
      if (currentBridge != null && !currentBridge.isPageAllowed(ReaderUtils2.getPageId(pageIndex))) {
         ReaderUtility.getDimen52_5();
      }

      boolean shouldShowChapterAd = ReaderUtility.shouldShowChapterAd(pageItem.index, AdManager2.getInstance().getCurrentChapterId(), false);

      ChapterComponent component = pageItem.component;
      if (component == ChapterComponent.Preparing || component == ChapterComponent.Failed_Login || component == ChapterComponent.Failed_Pay) {
         return false;
      }

      if (shouldShowChapterAd) {
         ReaderAdController controller = (ReaderAdController) AdControllerHolder.controller;
         if (controller != null && !controller.isReady() && !AdManager2.getInstance().isAdEnabled()) {
            return false;
         }
      }

      if (pageItem.adDisabled) {
         return false;
      }

      if (!pageItem.visible) {
         return false;
      }

      if (fromToken && readerColor > 0) {
         ChapterComponent state = pageItem.component;
         if ((state == ChapterComponent.Ready || state == ChapterComponent.AD || state == ChapterComponent.Failed_Data) && adView != null) {
            return true;
         }
      }

      return false;
   }

   /**
    * Off the main thread it reposts itself through adView and does nothing when adView is null. On
    * the main thread it builds a request from the book data and loads into the prepared container.
    * Loading is skipped only when provider and chapter info both exist and needShowAd refuses the
    * chapter key, which is "" when the chapter index is null.
    */
   public final void requestAdOnMainThread() {
      Thread mainThread = Looper.getMainLooper().getThread();
      Thread currentThread = Thread.currentThread();
      boolean allowed = true;
      if (mainThread == currentThread) {
         AdManager2 loader = AdManager2.getInstance();
         BookInfo bookInfo = ReaderUtility.getReaderLayout();
         if (loader != null && bookInfo != null) {
            AdRequest request = new AdRequest();
            request.setBookId(bookInfo.bookId);
            request.setBookName(bookInfo.bookName);
            request.setCategory(bookInfo.categoryName);
            request.setReadTime(ReaderUtility.getTotalReadTime());
            request.setExtraParams(ReaderUtility.getExtraParams());

            ViewGroup parent = this.ensureDefaultAdView(adView);

            AdProvider provider = AdManager2.getInstance().provider;
            ChapterInfo chapterInfo = ReaderUtility.getChapterInfo();

            if (provider != null && chapterInfo != null) {
               Object chapterIndex = chapterInfo.getChapterData().index;
               String chapterKey = StringUtils3.orDefault(chapterIndex == null ? null : String.valueOf(chapterIndex), "");
               NovelCoreReaderManagerCallbackImpl callback = (NovelCoreReaderManagerCallbackImpl) provider;
               allowed = ReaderUtility.needShowAd(chapterKey);
            }

            if (allowed) {
               loader.loadAd(parent, request);
            }
         }
      } else {
         View view = this.adView;
         if (view != null) {
            view.post(new RequestAdTask(this));
         }
      }
   }

   /**
    * The view must be a ViewGroup, since it is cast. The placeholder is added only when no child
    * carries the "default_ad" tag, so repeated calls do not stack placeholders.
    */
   public final ViewGroup ensureDefaultAdView(View view) {
      if (view == null) {
         return null;
      }

      ViewGroup group = (ViewGroup) view;
      View defaultView = group.findViewWithTag("default_ad");
      if (defaultView == null) {
         NovelContainerImageView imageView = new NovelContainerImageView(group.getContext());
         defaultView = imageView;
         ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
         imageView.setImageResource(com.example.novelaarmerge.R.drawable.bdreader_sdk_ad_bottom_default);
         imageView.setTag("default_ad");
         group.addView(defaultView, params);
      }

      // The placeholder is hidden, every other child from index 1 is shown
      int childCount = group.getChildCount();
      for (int i = 1; i < childCount; i++) {
         View child = group.getChildAt(i);
         // Child 0 keeps whatever visibility it had.
         child.setVisibility(defaultView == child ? View.GONE : View.VISIBLE);
      }

      return group;
   }

    /**
     * Synchronized so that setting the flag and sending the request happen as one step per caller;
     * without a bridge the flag stays untouched.
     */
    public final synchronized void requestBannerAd() {
        BookHelper bookHelper = ReaderUtility.getNovelBridge();
        if (bookHelper == null) {
            return;
        }
        bannerLoading.set(true);
        bookHelper.requestAd("banner");
    }

   public final void setAdState(int state) {
      this.adState = state;
   }

   public boolean hasAdBitmap() {
      return this.adBitmap != null;
   }

   /** A new refresh interval waits for the next scheduleRefresh. */
   public boolean isRefreshPending() {
      return this.refreshPending;
   }

   /** A banner request is in flight. */
   public boolean isAdPending() {
      // Null-safe because release can run before any instance has created the flag.
      AtomicBoolean loading = bannerLoading;
      return loading != null && loading.get();
   }
}
