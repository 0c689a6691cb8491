/*
 * Runs a scrolling reader list: it builds a list view over an adapter of page items, listens to
 * its scroll callbacks, and uses the visible children to work out the current chapter, which ads
 * or banners to show, and when to request neighbouring chapters. Scroll callbacks update shared
 * fields such as the last index, several timestamps and the last bottom position. These fields
 * throttle page-change handling, velocity logging and statistics reports. When scrolling stops in
 * a non-vertical layout with two children showing, the list is snapped by a delayed smooth scroll.
 * Touches in the top quarter, the bottom 30% and the middle of the screen choose between scrolling
 * back, scrolling forward and toggling the menu. Work on views is posted to the UI thread through
 * small task objects, and a single-thread executor runs background data updates.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ShiftPageListView;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

import app.ad.model2.AdStatus;
import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.reader.presenter.ReaderPresenter;
import reader.model.ChapterComponent;
import com.lanmelor.ChapterInfo;
import reader.model.PageItem;
import app.core.model.core.core.LoadFailure;
import app.core.model.model.view.core.AndroidZLibrary;
import app.reader.scroll.PageState;
import app.reader.scroll.ScrollTouchListView;
import app.reader.scroll.TouchOverlayView;

/**
 * Implements the list's scroll listener, so the list built in initListView calls onScroll on every
 * move and onScrollStateChanged on every state change. Most methods return early while the list
 * view or adapter is null, so initListView must run first.
 */
public class ShiftPageViewController implements AbsListView.OnScrollListener, RefreshHost {

    /**
     * Static, so every controller shares it. The constructor and clearUpdatePending reset it to
     * false, and onLoadBook stops before the banner layout step while it is true.
     */
    public static boolean updatePending = false;
    /**
     * Written only when preloadAdjacent targets the previous chapter; it is then compared with the
     * adapter's pending chapter to decide whether that chapter is requested again.
     */
    public static int lastRequestedIndex = -1;
    /**
     * While true, updateReadingStatus returns false at once and sends no banner event.
     */
    public static boolean scrollLocked;

    /**
     * This field and the two below are read and written in this class only through the static
     * getters and setters further down.
     */
    public float scrollDistance;
    public float pageOffset;
    public float menuOffset;

    /**
     * Created in initListView together with the list.
     */
    public View nextPageView;
    public ViewGroup container;
    public ShiftPageListView listView;
    public ShiftPageAdapter adapter;
    public Context context;

    public ImageView headerView;
    public ImageView footerView;
    /**
     * A height of 0 means the list height is not yet measured. initListView then posts
     * MeasureHeightTask, and showHeaderFooter posts PageTurnTask instead of scrolling directly.
     */
    public GestureTracker2 loadState;

    /**
     * Time of the previous forced touch cancel in onScroll. The chapter position is reset only
     * when at least 2000 ms have passed since that cancel.
     */
    public long lastTapTime = -1;

    // 上次索引（用于判断章节切换）
    public int lastPageIndex = -1;

    /**
     * Time of the last handled page change; onScroll handles a new change only when more than 2000
     * ms have passed since then.
     */
    public long lastAdTime = -1;
    /**
     * Last value passed to loadChapter; a repeat of the same value returns early. It starts at 0,
     * so a first call with 0 also returns early.
     */
    public int currentChapterIndex;
    /**
     * List position at which the current reading-velocity measurement started.
     */
    public int lastReadPosition;

    /**
     * A value of 0 means no velocity measurement has started yet; the first page change only
     * records the start time and position.
     */
    public long lastVelocityTime;

    // 广告自动翻页所需成员变量
    public int firstChildTop;
    /**
     * Index for which "checkAd" was last dispatched. It starts at -1, so the first comparison
     * dispatches unless the index is itself -1.
     */
    public int lastAdPosition = -1;
    /**
     * Rewritten on every onScroll while auto page turning is active; a last-visible position one
     * past it counts as the bottom having been reached.
     */
    public int lastBottomPosition; // 列表末尾View的position Index
    /**
     * Time of the last "vscroll" statistics report, used to keep reports at least 5000 ms apart.
     */
    public long lastReportTime = 0;

    public long lastScrollTime = 0;
    /**
     * Kept between getPageBitmap calls and passed back into resolveAdBitmap as the previous
     * bitmap.
     */
    public Bitmap cachedBitmap;
    /**
     * Created lazily by updateDataInBackground and created again if it has been shut down.
     */
    public ExecutorService executor;

    /**
     * Clears the shared updatePending flag so a new controller does not inherit it, and sizes the
     * adapter's pages. The list view itself is built later in initListView.
     */
    public ShiftPageViewController(Context context, ViewGroup container, int width, int height) {
        this.context = context;
        this.container = container;
        // 重置状态
        updatePending = false;

        adapter = new ShiftPageAdapter(this);
        adapter.setPageSize(width, height);
    }

    /**
     * True only when a widget context exists, full screen is enabled and the reader manager's
     * scroll mode is 3. requestChapter does nothing otherwise.
     */
    public static boolean isDisplayReady() {
        Context context = getContext();
        if (context == null || !ReaderManager.fullScreenEnabled) {
            return false;
        }
        ReaderManager service = ReaderManager.getInstance(context);
        return service.getScrollMode() == 3;
    }

    /**
     * Guarded by the null check, so the list and its settings are built only once. The list is
     * sized from this context's display metrics, while AutoScroll's static screen size comes from
     * the app context when one exists.
     */
    public final void initListView() {
        if (listView == null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            Context appContext = ReaderUtility.getAppContext();
            if (appContext != null) {
                DisplayMetrics appMetrics = appContext.getResources().getDisplayMetrics();
                AutoScroll.screenHeight = appMetrics.heightPixels;
                AutoScroll.screenWidth = appMetrics.widthPixels;
            }
            boolean vertical = ReaderUtility.isVerticalLayout();
            // Argument order is height, vertical flag, then width, as this constructor takes them.
            listView = new ScrollTouchListView(this, context, heightPixels, vertical, widthPixels);
            headerView = (ImageView) container.findViewById(com.example.novelaarmerge.R.id.scroll_header);
            footerView = (ImageView) container.findViewById(com.example.novelaarmerge.R.id.scroll_footer);
            nextPageView = new TouchOverlayView(this, context);
            listView.setDivider(null);
            listView.setAdapter(adapter);
            listView.setVerticalScrollBarEnabled(false);
            // Four times the default scroll friction makes flings slow down and stop sooner.
            listView.setFriction(ViewConfiguration.getScrollFriction() * 4.0F);
            // A transparent selector keeps pressed rows from showing a highlight.
            listView.setSelector(android.R.color.transparent);
            // Registers this controller, so both scroll callbacks below start firing.
            listView.setOnScrollListener(this);
            if (loadState == null) {
                loadState = new GestureTracker2();
            }
            // 高度未知时等布局完成后再处理
            if (loadState.height == 0) {
                // A posted runnable runs after the pending layout pass, so the measure task can
                // read a real height.
                listView.post(new MeasureHeightTask(this));
            }
        }
    }

    /**
     * Does work only when the list becomes idle. It refreshes ads for each visible page,
     * dispatches "checkAd" on an index change, saves the position, loads ads, starts a background
     * update and, in non-vertical layouts, may snap the list to one page.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // 这里处理章节广告
            updateReadingStatus();
            // Starts as true and is cleared by the snap logic below. It is passed as the forward
            // flag to scrollWithAnimation, which negates the offset when it is false.
            boolean isFling = true;
            if (listView != null && adapter != null) {
                BookHelper handler = ReaderUtility.getNovelBridge();
                if (handler != null) {
                    int fistPos = listView.getFirstVisiblePosition();
                    boolean chapterAd = false;
                    int childCount = listView.getChildCount();
                    // Child i shows adapter position first + i. AD pages get the bridge's ad view
                    // and report their page id; Ready pages go through showPageAd.
                    for (int i = 0; i < childCount; i++) {
                        int index = fistPos + i;
                        PageItem item = adapter.getItem(index);

                        View child = listView.getChildAt(i);
                        if (item != null && item.state == ChapterComponent.AD) {
                            ReaderUtility.dispatchAction("setCurPageId", item.toString());
                            handler.showAdView(item.toString(), child);
                            chapterAd = true;
                        } else if (item != null && item.state == ChapterComponent.Ready) {
                            showPageAd(item, child);
                        }
                    }
                    // When no AD page is visible, the bridge placeholder is updated with null and
                    // 3.
                    if (!chapterAd) {
                        handler.updatePlaceholder(null, 3);
                    }
                }
            }
            ReaderUtility.flushReport();
            int currentPageIndex = getCurrentPageIndex();
            // "checkAd" is dispatched only when the index differs from the one last dispatched, so
            // repeated idle states on the same page send it once.
            if (currentPageIndex != lastAdPosition) {
                lastAdPosition = currentPageIndex;
                ReaderUtility.dispatchAction("checkAd", ReaderUtility.getAdCheckParam(currentPageIndex));
            }

            // 保存当前位置
            saveCurrentPosition();
            // 加载当前页面广告回调
            loadAd();
            updateDataInBackground();
            if (getReaderModel() != null) {
                getReaderModel().refreshPageState(null);
            }

            ReaderUtility.onPageChanged(null);

            // Snapping runs only outside the vertical layout, and only when exactly two children
            // are visible.
            if (!ReaderUtility.isVerticalLayout()) {
                if (listView.getChildCount() == 2) {
                    // 当显示两个为一个页面
                    //处理第一个childview是第一页的尾部，第二个childview为第二页的头部的情况。其余情况类似处理
                    int firstShow = listView.getFirstVisiblePosition(), nextShow = firstShow + 1;
                    int listScrollState = listView.getScrollState();
                    // Snapping applies only if at least one of the two positions has ad view type
                    // 1, 2 or 3; two plain pages are left as they are.
                    if (!isAdType(adapter.getItemViewType(firstShow))
                            && !isAdType(adapter.getItemViewType(nextShow))) {
                        return;
                    }
                    // The list's stored scroll state is reset to 0 after each snap below, so a
                    // single gesture snaps only once.
                    if (listScrollState == 0) {
                        return;
                    }
                    // 慢慢拖动的时候取第一个childview，否则取第二个
                    int index = 0;
                    // A slow touch drag measures the first child; any other stored state measures
                    // the second.
                    if (listScrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                        index = 1;
                    }

                    View secondView = listView.getChildAt(index);

                    Rect r = new Rect();
                    if (secondView == null) {
                        return;
                    }

                    secondView.getLocalVisibleRect(r);

                    PageItem item;
                    int duration;
                    int correctBottom;
                    // More than 30% visible: scroll the rest of the chosen child into view, e.g.
                    // height 1000 and 400 visible gives offset 600 over 600 ms. Otherwise scroll
                    // its visible part away, e.g. 200 visible gives offset 200 over 200 ms, and
                    // the other page becomes the target item.
                    if (r.height() > secondView.getHeight() * 0.3) {
                        item = adapter.getItem(firstShow + index);
                        //根据其可见的高度计算应该花的时间
                        duration = (int) ((double) ((secondView.getHeight() - r.height())) / secondView.getHeight() * 1000);

                        correctBottom = secondView.getHeight() - r.height();
                        if (listScrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                            // A touch drag that shows most of the first child reverses the
                            // direction, so scrollWithAnimation negates the offset.
                            isFling = false;
                        }
                    } else {
                        item = adapter.getItem(nextShow - index);
                        duration = (int) ((double) ((r.height())) / secondView.getHeight() * 1000);

                        correctBottom = r.height();
                        if (listScrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                            // A fling that barely shows the second child reverses the direction
                            // the same way.
                            isFling = false;
                        }
                    }

                    scrollWithAnimation(correctBottom, duration, isFling, 0);
                    // Resetting to 0 makes the early return above skip further snaps until the
                    // list sets a new state.
                    listView.setScrollState(0);

                    if (item != null) {
                        // The target page's chapter is stored first, so loadChapter works from the
                        // chapter the snap settles on.
                        setChapterPosition(item.chapterIndex, item.chapterId);
                        loadChapter(getCurrentPageIndex());
                    }
                } else {
                    // With one or three or more children there is no snap; only the chapter check
                    // and the state report run.
                    loadChapter(getCurrentPageIndex());
                    ReaderUtility.reportScrollState(scrollState);
                }
            }
        }
    }

    /**
     * Returns a chapter index, not a list position. With two children, the page that fills more of
     * the view wins; with one child, that child's chapter. It falls back to the adapter's stored
     * chapter when there is no page manager, no items, no children or more than two children.
     */
    public int getCurrentPageIndex() {
        if (listView == null || adapter == null) {
            return 0;
        }

        ModelManager model = ReaderUtility.getPageManager();
        if (model == null) {
            return adapter.currentChapterIndex;
        }

        int firstPos = listView.getFirstVisiblePosition();
        PageItem firstItem = adapter.getItem(firstPos);

        int childCount = listView.getChildCount();
        // 视图中章节页码确定：取视图中占有高度更多的那一页
        if (childCount == 2) {
            if (adapter.getCount() < 2) {
                return adapter.currentChapterIndex;
            }

            PageItem secondItem = adapter.getItem(firstPos + 1);
            if (firstItem == null || secondItem == null) {
                return adapter.currentChapterIndex;
            }

            View firstChild = listView.getChildAt(0);
            View secondChild = listView.getChildAt(1);
            Rect firstVisibleRect = new Rect();
            Rect secondVisibleRect = new Rect();

            if (firstChild == null && secondChild == null) {
                return adapter.currentChapterIndex;
            } else if (firstChild == null) {
                return secondItem.chapterIndex;
            } else if (secondChild == null) {
                return firstItem.chapterIndex;
            }
            firstChild.getLocalVisibleRect(firstVisibleRect);
            secondChild.getLocalVisibleRect(secondVisibleRect);
            // The second child wins once the bottom of its visible rect passes half its height,
            // e.g. height 1000 with a visible bottom of 600 gives the second page's chapter.
            if (secondVisibleRect.bottom > secondChild.getHeight() * 0.5) {
                return secondItem.chapterIndex;
            }
            return firstItem.chapterIndex;
        } else if (childCount == 1) {
            if (firstItem == null) {
                return adapter.currentChapterIndex;
            }
            return firstItem.chapterIndex;
        }
        return adapter.currentChapterIndex;
    }

    /**
     * Skips a repeat of the last value. Otherwise it fetches the ad info for the index, marks it
     * not-paid, or not-logged-in on a login failure, and applies it only when the index equals the
     * info's adType.
     */
    public void loadChapter(int pageIndex) {
        if (currentChapterIndex == pageIndex) {
            return;
        }
        currentChapterIndex = pageIndex;
        ReaderManager manager = ReaderManager.getInstance(context);
        BookHelper readerWrapper = manager.readerCallback;
        ModelManager model = ReaderUtility.getPageManager();
        if (readerWrapper == null || model == null) {
            return;
        }
        AdInfo4 adInfo = model.getAdInfo(pageIndex);
        if (adInfo == null) {
            return;
        }
        LoadFailure loadFailCode = model.getLoadFailure(pageIndex);
        // The status is written before the adType check, so the info object carries it even when
        // it is not applied.
        adInfo.status = AdStatus.STATUS_NOT_PAY;
        if (loadFailCode == LoadFailure.FAILED_LOGIN_ERROR) {
            adInfo.status = AdStatus.STATUS_NOT_LOGIN;
        }
        if (pageIndex == adInfo.adType) {
            readerWrapper.applyAdInfo(context, adInfo);
        }

    }

    /**
     * Called on every scroll step. It handles a forced stop at the chapter held in bookType,
     * throttled page-change and velocity tracking, throttled chapter-boundary statistics,
     * line-height sync and auto page turning.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (ReaderManager.bookType != -1 && adapter != null && firstVisibleItem >= 0 && firstVisibleItem < adapter.getCount()) {
            PageItem item = adapter.getItem(firstVisibleItem);
            if (item != null && item.chapterIndex == ReaderManager.bookType) {
                // A synthetic ACTION_CANCEL ends the current gesture, so the list stops following
                // the finger on that chapter.
                listView.dispatchTouchEvent(
                        MotionEvent.obtain(SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));

                long pre = lastTapTime;
                lastTapTime = System.currentTimeMillis();
                if (System.currentTimeMillis() - pre >= 2000) {
                    setChapterPosition(ReaderManager.bookType, ModelManager.buildKey(0, 0, 0));
                }
            }
        }
        int firstPos = getCurrentPageIndex();
        // A page change counts only when a previous index exists, it differs from the current one,
        // and more than 2000 ms have passed since the last handled change.
        if (lastPageIndex != -1 && lastPageIndex != firstPos
                && System.currentTimeMillis() - lastAdTime > 2000) {
            ReaderUtility.gotoReaderPage(firstPos);

            lastAdTime = System.currentTimeMillis();
            if (lastVelocityTime == 0) {
                lastVelocityTime = System.currentTimeMillis();
                lastReadPosition = firstVisibleItem;
            } else {
                // Integer division keeps whole seconds, e.g. 7500 ms gives 7; over 3 pages the
                // velocity is 7 / 3, formatted as "2.33".
                long duration = (System.currentTimeMillis() - lastVelocityTime) / 1000;
                long pageCount = Math.abs(firstVisibleItem - lastReadPosition);
                // When the position has not moved, the measurement keeps its old start time and
                // position.
                if (pageCount != 0) {
                    float v = duration * 1.0f / pageCount;
                    String velocity = String.format("%.2f", v);
                    ReaderLog.info("ShiftPageViewController", "ShiftPageViewController-calculateReadVelocity: duration=" + duration + ", pageCount=" + pageCount + ", velocity=" + velocity);
                    lastVelocityTime = System.currentTimeMillis();
                    lastReadPosition = firstVisibleItem;
                    ReaderPresenter presenter = (ReaderPresenter) AppState.instance;
                    if (presenter != null) {
                        presenter.readVelocity = velocity;
                    }
                }
            }
            ReaderUtility.onPageChanged(null);
        }
        // Updated on every callback, so the check above always compares with the previous
        // callback's index.
        lastPageIndex = firstPos;

        lastScrollTime = System.currentTimeMillis();

        //手势上报  前一页  后一页
        if (adapter != null && listView != null) {

            // Reads the first visible page and the pages just after and just before it; the report
            // needs all three.
            PageItem firstPageItem = adapter.getItem(listView.getFirstVisiblePosition());
            PageItem secondPageItem = adapter.getItem(listView.getFirstVisiblePosition() + 1);
            PageItem thirdPageItem = adapter.getItem(listView.getFirstVisiblePosition() - 1);

            if (firstPageItem != null && secondPageItem != null && thirdPageItem != null) {
                String gestureType = "";
                // "scrollup" when the previous page is in an earlier chapter, "scrolldown" when
                // the next page is in a later one. The second check wins when both hold, and the
                // value stays empty when neither does.
                if (firstPageItem.chapterIndex > thirdPageItem.chapterIndex) {
                    gestureType = "scrollup";
                }
                if (firstPageItem.chapterIndex < secondPageItem.chapterIndex) {
                    gestureType = "scrolldown";
                }

                ReaderPresenter presenter = (ReaderPresenter) AppState.instance;
                if (presenter != null) {
                    AndroidZLibrary library = (AndroidZLibrary) ZLibrary.Instance();
                    if (library != null && presenter.currentBook != null) {
                        BookInfo book = presenter.currentBook.createBookInfo();
                        if (book != null) {
                            long id = ReaderUtility.parseLongOrDefault(book.bookId);
                            if (id > 0) {
                                BookHelper handler = ReaderManager.getInstance(presenter.context).readerCallback;
                                if (handler != null) {
                                    // A report is sent only when one of the neighbouring pages
                                    // belongs to a different chapter than the first page.
                                    if ((secondPageItem.chapterIndex != firstPageItem.chapterIndex || thirdPageItem.chapterIndex != firstPageItem.chapterIndex)) {

                                        // Reports are at least 5000 ms apart. lastReportTime takes
                                        // lastScrollTime, the same clock used in this check.
                                        if (lastScrollTime - lastReportTime > 5000) {
                                            int relativePostion = ReaderUtility.getChapterOffset(firstPageItem, firstPageItem.startOffset);
                                            // Characters remaining in the page from its start
                                            // offset, e.g. a text length of 5000 and a chapter
                                            // offset of 1200 gives 3800.
                                            int charBytesNum = firstPageItem.textLength - relativePostion;

                                            BannerPageData data = PirateBookLoader.getInstance().bannerPage;
                                            String bannerId = "";
                                            if (data != null) {
                                                bannerId = data.pageId;
                                            }

                                            HashMap<String, String> extraMap = new HashMap<>();
                                            extraMap.put("bookid", book.bookId);
                                            extraMap.put("cid", "" + firstPageItem.chapterIndex);
                                            // "cpid" is added only when the banner page supplies a
                                            // non-empty id.
                                            if (!TextUtils.isEmpty(bannerId)) {
                                                extraMap.put("cpid", bannerId);
                                            }
                                            StatisticsTracker.reportStat(library.getContext(), "1244",
                                                    "vscroll", gestureType, handler.formatReadTime(id),
                                                    "novel", StringUtils3.formatParam("", charBytesNum), extraMap);
                                            lastReportTime = lastScrollTime;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (getReaderModel() != null) {
            // Passes the model's page index to the preferences on every scroll.
            ReaderPreferences.getInstance().withLineHeight(getReaderModel().getPageIndex());
        }

        int lastVisitedPosition = listView.getLastVisiblePosition(); //最后可见条目
        // Auto page turning: watches the last child and, once it has moved up far enough or a new
        // row appears, cancels the touch and schedules the hint.
        if (AutoPageTurner.touchEnabled && AutoPageTurner.turning) // 监听广告事件
        {
            // 总的childCount
            int totalCount = listView.getChildCount();
            // 最后一个item
            View child = listView.getChildAt(totalCount - 1);
            // With no children, nothing is recorded and the method ends here.
            if (child == null) {
                return;
            }
            int childHeight = child.getHeight();
            int topPadding = child.getTop();
            // 第一次运行，初始化
            if (firstChildTop == 0)
                firstChildTop = topPadding;

            // 剩余的列表区域 如果可以放下childheight，就可以直接滚动
            if (((firstChildTop - topPadding + 120) >= childHeight)
                    || (lastVisitedPosition == lastBottomPosition + 1)) {
                // Reached when the last child has risen by at least its height minus 120 px from
                // its first recorded top, e.g. first top 1800, now 900, height 1000 gives 1800 -
                // 900 + 120 = 1020 >= 1000. It is also reached when a new row appears right after
                // the recorded one. Moving back returns without updating the record.
                if (lastVisitedPosition < lastBottomPosition)
                    return;
                // Cancels the gesture before scheduling, so the finger cannot keep moving the list
                // while the hint runs.
                listView.dispatchTouchEvent(
                        MotionEvent.obtain(SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                AutoPageTurner.scheduleHint(listView);
                AutoPageTurner.lastRequested = true;
                if (ReaderHelper2.speechState != null) {
                    // Sends updateAd(null, 3) to the speech state only when one exists.
                    ReaderHelper2.speechState.updateAd(null, 0x3);
                }
            }
            // 记录最后的item位置
            lastBottomPosition = lastVisitedPosition;
        }
    }

    /**
     * 到达最后一章时记录最后阅读页
     */
    public void loadNextChapterIfNeeded() {
        // Acts only when the last visible page is in the final chapter: chapter index + 1 >=
        // catalog size, e.g. with 20 chapters the last visible chapter 19 gives 20 >= 20. It then
        // sends banner event 3 and loads the catalog for the last page.
        if (adapter == null || listView == null) {
            return;
        }
        PageItem lastItem = adapter.getItem(listView.getLastVisiblePosition());
        if (lastItem == null) {
            return;
        }
        int totalChapters = lastItem.chapterIndex + 1;
        ModelManager bookController = ShiftPageAdapter.getPageManager();
        if (bookController != null && bookController.chapterInfo != null) {
            if (totalChapters >= bookController.chapterInfo.chapters.size()) {
                // 触发没有下一章警告
                BannerAdManager2.getInstance().handleEvent(3);
                if (getWidget() != null) {
                    ReaderPresenter presenter = (ReaderPresenter) AppState.instance;
                    if (presenter != null) {
                        Book book = presenter.currentBook;
                        // Uses the presenter's current book, passing its novel id and the page
                        // manager.
                        LastPageHelper.loadCatalogForLastPage(getContext(), book.getNovelId(), book, bookController);
                    }
                }
            }
        }
    }

    /**
     * Captures the current page's chapter index and id when called, and passes them to a
     * CallbackRunnable given to the reader with the value 300. This happens only when a reader
     * exists and this object is a LayoutUtils.
     */
    public void scheduleCallback() {
        PageItem currentPageIndex = getCurrentItem();
        if (currentPageIndex == null) {
            return;
        }
        int chapterIndex = currentPageIndex.chapterIndex;
        String textPosition = currentPageIndex.chapterId;
        FBReader fbReader = ReaderUtility.getActiveReader();
        // The callback belongs to the layout host (LayoutUtils), the shift view's subclass.
        if (fbReader != null && this instanceof LayoutUtils) {
            // The runnable holds the values captured above, so scrolling after this call does not
            // change what it receives.
            fbReader.obmBMƺobmBMٿƺ(new CallbackRunnable((LayoutUtils) this, chapterIndex, textPosition), 300);
        }
    }

    /**
     * A narrower version of the idle loop: it refreshes banner status, then sends only Ready pages
     * through showPageAd. AD pages and the bridge placeholder are left untouched.
     */
    public void refreshVisibleAds() {
        if (listView == null || adapter == null) {
            return;
        }

        BookHelper handler = ReaderUtility.getNovelBridge();
        if (handler == null) {
            return;
        }

        updateReadingStatus();

        int fistPos = listView.getFirstVisiblePosition();
        int childCount = listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            int index = fistPos + i;
            PageItem item = adapter.getItem(index);

            View child = listView.getChildAt(i);
            if (item != null && item.state == ChapterComponent.Ready) {
                showPageAd(item, child);
            }
        }

    }

    /**
     * View types 1, 2 and 3 count as ads; the snap logic checks both visible positions with this.
     */
    public boolean isAdType(int type) {
        return type == 1 || type == 3 || type == 2;
    }

    /**
     * True when the last adapter position is visible and its child's bottom fits within the list
     * height. getChildAt is relative to the first visible position, hence last minus first. A
     * missing child gives false.
     */
    public boolean isAtBottom(AbsListView absListView) {
        return absListView.getLastVisiblePosition() == absListView.getCount() - 1
                && (absListView.getChildAt(
                absListView.getLastVisiblePosition()
                        - absListView.getFirstVisiblePosition()) == null ? false : absListView.getHeight() >= absListView.getChildAt(
                absListView.getLastVisiblePosition()
                        - absListView.getFirstVisiblePosition()).getBottom());
    }

    /**
     * Static getters and setters on a passed controller follow; each setter returns the value it
     * stored, so it can be used inside an expression.
     */
    public static float getScrollDistance(ShiftPageViewController controller) {
        return controller.scrollDistance;
    }

    public static View getNextPageView(ShiftPageViewController controller) {
        return controller.nextPageView;
    }

    public static ShiftPageAdapter getAdapter(ShiftPageViewController controller) {
        return controller.adapter;
    }

    public static float getMenuOffset(ShiftPageViewController controller) {
        return controller.menuOffset;
    }

    public static ViewGroup getRootView(ShiftPageViewController controller) {
        return controller.container;
    }

    public static float setScrollDistance(ShiftPageViewController controller, float distance) {
        controller.scrollDistance = distance;
        return distance;
    }

    public static ShiftPageListView getListView(ShiftPageViewController controller) {
        return controller.listView;
    }

    public static float getPageOffset(ShiftPageViewController controller) {
        return controller.pageOffset;
    }

    public static ImageView getHeaderView(ShiftPageViewController controller) {
        return controller.headerView;
    }

    public static GestureTracker2 getLoadState(ShiftPageViewController controller) {
        return controller.loadState;
    }

    /**
     * Context of the current widget, or null when there is no presenter or widget.
     */
    public static Context getContext() {
        ZLAndroidWidget widget = getWidget();
        if (widget != null) {
            return widget.getContext();
        }
        return null;
    }

    public static ImageView getFooterView(ShiftPageViewController controller) {
        return controller.footerView;
    }

    public static GestureTracker2 setLoadState(ShiftPageViewController controller, GestureTracker2 state) {
        controller.loadState = state;
        return state;
    }

    /**
     * Calls hideSpeechControlMenu on the menu manager when one exists; nothing else happens.
     */
    public static void invokeShowMenu(ShiftPageViewController controller) {
        ReaderMenuManager hj = controller.getMenuController2();
        if (hj != null) {
            hj.hideSpeechControlMenu();
        }
    }

    /**
     * False when there is no widget or menu manager.
     */
    public static boolean isMenuOpen(ShiftPageViewController controller) {
        ReaderMenuManager hj = controller.getMenuController2();
        return hj != null ? hj.isShowing() : false;
    }

    public static float setPageOffset(ShiftPageViewController controller, float pageOffset) {
        controller.pageOffset = pageOffset;
        return pageOffset;
    }

    /**
     * Controller owned by the current widget, or null when there is no widget.
     */
    public static ShiftPageViewController getInstance() {
        ZLAndroidWidget widget = getWidget();
        if (widget != null) {
            return widget.getShiftViewController();
        }
        return null;
    }

    public static float setMenuOffset(ShiftPageViewController controller, float offset) {
        controller.menuOffset = offset;
        return offset;
    }

    /**
     * Menu manager taken from the widget, or null when there is no widget.
     */
    public final ReaderMenuManager getMenuController2() {
        ZLAndroidWidget widget = getWidget();
        if (widget != null) {
            return widget.getMenuController();
        }
        return null;
    }

    /**
     * Passes the chapter and snippet to the adapter's reset; does nothing without an adapter.
     */
    public void updateChapterPosition(int chapterIndex, String textSnippet) {
        if (adapter == null) {
            return;
        }
        adapter.reset(chapterIndex, textSnippet);
    }

    /**
     * Casts the presenter's delegate to ZLAndroidWidget, so a delegate of another type throws
     * ClassCastException. It returns null without a presenter or delegate.
     */
    public static ZLAndroidWidget getWidget() {
        ReaderPresenter host = (ReaderPresenter) AppState.instance;
        if (host != null) {
            ZLAndroidWidget widget = (ZLAndroidWidget) host.getDelegate();
            if (widget != null) {
                return widget;
            }
        }
        return null;
    }

    /**
     * Stores the chapter and page id on the adapter. Unless the id equals the key built from (0,
     * 0, 0), jumpKeys is cleared and keeps the single entry "chapterIndex:pageId" mapped to true,
     * e.g. chapter 4 gives "4:" followed by the id.
     */
    public void setChapterPosition(int chapterIndex, String pageId) {
        if (adapter == null) {
            return;
        }
        adapter.currentChapterIndex = chapterIndex;
        adapter.currentChapterId = pageId;
        if (!TextUtils.equals(pageId, ModelManager.buildKey(0, 0, 0))) {
            adapter.jumpKeys.clear();
            adapter.jumpKeys.put(adapter.currentChapterIndex + ":" + adapter.currentChapterId, true);
        }
    }

    /**
     * Resets to chapter -1 with the key built from (0, 0, 0); getCurrentPageIndex can then fall
     * back to -1.
     */
    public void resetChapterPosition() {
        updateChapterPosition(-1, ModelManager.buildKey(0, 0, 0));
    }

    /**
     * Posts a ScrollToPositionTask3 with y to the activity's UI thread; does nothing without a
     * list view, library or activity.
     */
    public void scrollToPosition(int y) {
        if (listView == null) {
            return;
        }

        AndroidZLibrary base = (AndroidZLibrary) ZLibrary.Instance();
        if (base == null) {
            return;
        }
        Activity fbReader = base.getActivity();
        if (fbReader == null) {
            return;
        }
        fbReader.runOnUiThread(new ScrollToPositionTask3(this, y));
    }

    /**
     * Requests a page only when isDisplayReady holds and an adapter exists, so outside scroll mode
     * 3 chapter requests are dropped.
     */
    public void requestChapter(int chapterIndex, String pageId) {
        if (!isDisplayReady()) {
            return;
        }
        if (adapter == null) {
            return;
        }

        adapter.requestPage(chapterIndex, pageId);
    }

    /**
     * Book controller of the current presenter, or null when there is none.
     */
    public final ChapterInfo getReaderModel() {
        ReaderPresenter presenter = (ReaderPresenter) AppState.instance;
        if (presenter == null) {
            return null;
        }
        return presenter.getBookController();
    }

    /**
     * 判断是否还有更多页面可供滚动
     *
     * @return 如果还有更多页面，返回true
     */
    public boolean hasMorePages() {
        if (listView == null) {
            return false;
        }
        if (adapter == null) {
            return false;
        }

        int currentPosition = listView.getFirstVisiblePosition();
        int totalPages = adapter.getCount();

        // 如果当前位置还没到达最后一页，就还有更多页面
        return currentPosition < totalPages - 1;
    }


    /**
     * Jumps the adapter to the key "chapterIndex:textSnippet" first, then resets it to the same
     * chapter and snippet.
     */
    public void setChapterWithIndex(int chapterIndex, String textSnippet) {
        if (adapter == null) {
            return;
        }
        adapter.jumpToKey(chapterIndex + ":" + textSnippet);
        if (adapter != null) {
            adapter.reset(chapterIndex, textSnippet);
        }
    }

    /**
     * A false forward flag negates the offset, so callers pass a positive distance and choose the
     * direction. The scroll runs through a SmoothScrollRunnable handed to the reader with the
     * given delay, and nothing happens without a reader.
     */
    public void scrollWithAnimation(int offset, int duration, boolean forward, int delay) {
        if (!forward) {
            offset = -offset;
        }
        AndroidZLibrary base = (AndroidZLibrary) ZLibrary.Instance();
        if (base == null) {
            return;
        }
        FBReader fbReader = base.getReader();
        if (fbReader == null) {
            return;
        }
        fbReader.obmBMƺobmBMٿƺ(new SmoothScrollRunnable(this, offset, duration, forward), delay);
    }

    /**
     * Moves the adapter's current index back one position when the first visible position is at
     * least 1; it does not scroll the list itself.
     */
    public void scrollBackOnePage() {
        if (listView == null || adapter == null) {
            return;
        }

        int currentIndex = listView.getFirstVisiblePosition();

        if (currentIndex >= 1) {
            adapter.setCurrentIndex(currentIndex - 1);
        }

    }

    /**
     * Returns the first visible item only when its position is inside the adapter's range;
     * otherwise null.
     */
    public PageItem getCurrentItem() {
        if (adapter != null && listView != null) {
            int currentIndex = listView.getFirstVisiblePosition();
            if (currentIndex >= 0 && currentIndex < adapter.getCount()) {
                return adapter.getItem(listView.getFirstVisiblePosition());
            }
        }
        return null;
    }

    /**
     * Copies the first visible page's chapter and id into the adapter, skipping pages with chapter
     * -1. Unlike setChapterPosition, it leaves jumpKeys unchanged.
     */
    public void saveCurrentPosition() {
        if (adapter != null && listView != null) {
            PageItem currentPosition = adapter.getItem(listView.getFirstVisiblePosition());
            if (currentPosition != null && currentPosition.chapterIndex != -1) {
                int chapterIndex = currentPosition.chapterIndex;
                String textSnippet = currentPosition.chapterId;
                // 更新渲染器的位置信息
                adapter.currentChapterIndex = chapterIndex;
                adapter.currentChapterId = textSnippet;
            }
        }
    }

    /**
     * A banner is allowed only when a first visible item exists, the ad manager holds ads, the
     * current page id needs an ad and a legal banner can show. The manager receives event 0 when
     * allowed and 3 otherwise, and the same decision is returned.
     */
    public boolean updateReadingStatus() {
        if (listView == null || scrollLocked) {
            return false;
        }
        int firstPosition = listView.getFirstVisiblePosition();
        PageItem item = adapter.getItem(firstPosition);

        BannerAdManager2 bannerAdManager = BannerAdManager2.getInstance();
        AdManager2 adManager = AdManager2.getInstance();
        getCurrentPageIndex();
        int adCount = adManager.getAdCount();
        boolean canShowBanner = (item != null) &&
                adCount > 0 &&
                ReaderUtility.needShowAd(ReaderUtils2.getPageId(getCurrentPageIndex())) &&
                ReaderUtility.canShowLegalBanner();

        bannerAdManager.handleEvent(canShowBanner ? 0 : 3);
        return canShowBanner;

    }

    /**
     * False without a list view or at position 0.
     */
    public boolean isNotFirstPage() {
        return listView != null && listView.getFirstVisiblePosition() != 0;
    }

    /**
     * Returns the adapter's stored chapter index, or 0 when there is no adapter.
     */
    public int getCurrentChapterIndex() {
        if (adapter != null) {
            return adapter.currentChapterIndex;
        }


        if (listView != null && adapter != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            if (firstVisiblePosition >= 0 && firstVisiblePosition < adapter.getCount()) {
                PageItem item = adapter.getItem(firstVisiblePosition);
                return item != null && item.chapterIndex > 0 ? item.chapterIndex : 0;
            }
        }
        return 0;
    }

    /**
     * Shows the page ad only when the view is a group whose second child exists and is VISIBLE.
     */
    public void showPageAd(PageItem item, View view) {
        if (adapter != null) {
            boolean hasAdVisibility = false;
            if (view instanceof ViewGroup) {
                ViewGroup span = (ViewGroup) view;
                // 第二个子view可见时才展示广告
                if (span.getChildCount() >= 2 && span.getChildAt(1) != null && span.getChildAt(1).getVisibility() == View.VISIBLE) {
                    hasAdVisibility = true;
                }
            }


            if (hasAdVisibility) {
                adapter.showAdOnPage(item, view);
            }
        }
    }

    /**
     * False when there is no widget or menu manager.
     */
    public final boolean isMenuVisible() {
        ZLAndroidWidget widget = getWidget();
        ReaderMenuManager menuController = null;
        if (widget != null) {
            menuController = widget.getMenuController();
        }
        if (menuController != null) {
            return menuController.isShowing();
        }
        return false;
    }

    /**
     * Calls hideSpeechControlMenu when a menu manager exists; handleEdgeScroll uses this when the
     * menu is visible.
     */
    public final void showMenu() {
        ZLAndroidWidget widget = getWidget();
        ReaderMenuManager menuController = null;
        if (widget != null) {
            menuController = widget.getMenuController();
        }
        if (menuController != null) {
            menuController.hideSpeechControlMenu();
        }
    }

    /**
     * Passes the last visible item, which may be null, and a RefreshCallback bound to this
     * controller to the widget.
     */
    public void loadAd() {
        if (adapter != null && listView != null) {
            PageItem lastItem = adapter.getItem(listView.getLastVisiblePosition());
            ZLAndroidWidget widget = getWidget();
            if (widget != null) {
                widget.DfhPAġDfhPAԝġ(lastItem, new RefreshCallback(this));
            }
        }
    }


    /**
     * Clears page states and bitmaps before asking the adapter to refresh on the UI thread, so the
     * refresh sees no stale rendered pages.
     */
    public void clearCache() {
        if (adapter == null) {
            return;
        }
        if (adapter.pageStates != null) {
            adapter.pageStates.clear();
        }

        if (adapter.bitmapCache != null) {
            adapter.bitmapCache.clear();
        }

        adapter.readerCallback.clearState();
        adapter.refreshOnUiThread();

    }

    /**
     * Splits the screen into zones, e.g. with height 2000: touchY from 1 to 499 scrolls back,
     * above 1400 scrolls forward, and anything else, including touchY 0 and exactly 500, toggles
     * the menu.
     */
    public static void handleEdgeScroll(ShiftPageViewController renderer, float touchY, int screenHeight) {

        if (touchY > 0 && touchY < screenHeight * 0.25) {
            // 上方区域：翻到上一页
            if (!renderer.isNotFirstPage()) {
                // At list position 0 there is nothing above, so the previous chapter is requested
                // first.
                renderer.preloadAdjacent(false);
            }
            // Scrolls back one screen, since false makes scrollWithAnimation negate the distance.
            renderer.showHeaderFooter(false);
        } else if (touchY > screenHeight * 0.7) {
            int adjustedIndex = renderer.listView.getLastVisiblePosition();
            int count = renderer.adapter.getCount() - 1;
            renderer.showHeaderFooter(true);
            // 只有当滚动到底部时才加载后续章节
            if (adjustedIndex >= count) {
                renderer.preloadAdjacent(true);
                renderer.loadNextChapterIfNeeded();
            }
        } else {
            // 中间显示菜单或隐藏菜单
            renderer.saveCurrentPosition();
            if (renderer.isMenuVisible()) {
                renderer.showMenu();
            } else {
                FBReader fbReader = ReaderUtility.getActiveReader();
                if (fbReader != null) {
                    fbReader.TsOBKƙTsOBKǿƙ();
                }
            }
        }
    }

    /**
     * Scrolls one screen less twice the header and footer height, e.g. height 2000 and 80 gives
     * 2000 - 160 = 1840 px over 1000 ms after a 300 ms delay. While the height is still 0, a
     * PageTurnTask is posted with the same values instead.
     */
    public void showHeaderFooter(boolean forward) {
        ZLAndroidWidget widget = getWidget();
        int headerAndFooterHeight;
        if (widget != null) {
            headerAndFooterHeight = widget.getHeaderAndFooterHeight();
        } else {
            headerAndFooterHeight = 0;
        }
        if (loadState == null) {
            loadState = new GestureTracker2();
        }
        int height = loadState.height;
        if (height == 0) {
            listView.post(new PageTurnTask(this, headerAndFooterHeight, forward));
        } else {
            scrollWithAnimation(height - (headerAndFooterHeight << 1), 1000, forward, 300);
            saveCurrentPosition();
        }
    }

    /**
     * Targets the current chapter plus or minus one; a backward target is also stored in
     * lastRequestedIndex. Nothing is requested while the adapter is already requesting or
     * refreshing.
     */
    public void preloadAdjacent(boolean next) {
        if (adapter != null && listView != null) {
            int pageIndex = getCurrentPageIndex();
            if (next) {
                pageIndex++;
            } else {
                pageIndex--;
                lastRequestedIndex = pageIndex;
            }
            if (!adapter.requesting && !adapter.refreshing) {
                // A pending chapter is requested again only when it is the adapter's current
                // chapter or the last backward target.
                if (adapter.getPendingChapterIndex() >= 0) {
                    if (adapter.currentChapterIndex == adapter.getPendingChapterIndex()
                            || lastRequestedIndex == adapter.getPendingChapterIndex()) {
                        requestChapter(adapter.getPendingChapterIndex(), ModelManager.buildKey(0, 0, 0));
                    }
                }
                if (adapter.hasPendingPayment()) {
                    requestChapter(getCurrentPageIndex(), ModelManager.buildKey(0, 0, 0));
                }
                // If the requests above left the adapter requesting, the current chapter and the
                // next valid one are requested again.
                if (adapter.requesting) {
                    int nextIndex = getCurrentPageIndex() + 1;
                    if (isValidChapter(nextIndex)) {
                        requestChapter(getCurrentPageIndex(), ModelManager.buildKey(0, 0, 0));
                        requestChapter(nextIndex, ModelManager.buildKey(0, 0, 0));
                    }
                }
                // The neighbour is requested only when it lies within the catalog.
                if (isValidChapter(pageIndex)) {
                    requestChapter(pageIndex, ModelManager.buildKey(0, 0, 0));
                }
            }
        }
    }

    /**
     * Sets the adapter's current index to the first visible position; when the presenter's layout
     * is dirty, setSelection on the same position pins that item to the top edge.
     */
    public void syncCurrentIndex() {
        if (adapter != null && listView != null) {
            adapter.setCurrentIndex(listView.getFirstVisiblePosition());
            ReaderPresenter presenter = (ReaderPresenter) AppState.instance;
            if (presenter != null && presenter.layoutDirty) {
                listView.setSelection(listView.getFirstVisiblePosition());
            }
        }
    }

    /**
     * Negative indexes are invalid, and so are indexes at or past the catalog size, e.g. with 20
     * chapters 19 is valid and 20 is not. Without a page manager or catalog, any non-negative
     * index passes.
     */
    public final boolean isValidChapter(int index) {
        if (index < 0) {
            return false;
        }
        ModelManager model = ShiftPageAdapter.getPageManager();
        if (model != null) {
            ChapterInfo5 catalog = model.chapterInfo;
            if (catalog != null && index >= catalog.chapters.size()) {
                return false;
            }
        }
        return true;
    }

    /**
     * One worker with an unbounded queue runs tasks one at a time in submission order.
     * allowCoreThreadTimeOut lets that worker stop after 60 s idle, and the check above creates a
     * new pool once the old one is shut down.
     */
    public void updateDataInBackground() {
        Runnable calculateTask = new UpdateDataTask(this);
        // Initialize executor if needed
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            pool.allowCoreThreadTimeOut(true);
            executor = pool;
        }
        // Submit the task to the executor
        executor.execute(calculateTask);
    }

    /**
     * Posts a RefreshUiTask to the activity's UI thread; does nothing without a library or
     * activity.
     */
    public void refreshUi() {
        AndroidZLibrary base = (AndroidZLibrary) ZLibrary.Instance();
        if (base == null) {
            return;
        }
        Activity fbReader = base.getActivity();
        if (fbReader == null) {
            return;
        }
        fbReader.runOnUiThread(new RefreshUiTask(this));
    }

    /**
     * Synchronized, so two loads on this controller cannot interleave. It builds the list, sets
     * the banner, requests the current chapter's page, then stops if a payment or update is
     * pending. Otherwise it posts the banner layout, marks the menu visible, loads ads and posts a
     * ReaderUpdater.
     */
    public synchronized void onLoadBook(MarkerInterface11 markerInterface) {
        initListView();
        updateReadingStatus();

        if (getWidget() != null) {
            getWidget().fKG8SŜfKG8SĊŜ();
        }
        if (listView == null || container == null) {
            return;
        }
        ReaderPresenter presenter = (ReaderPresenter) AppState.instance;
        if (presenter == null) {
            return;
        }
        // The page request after this goes to the adapter directly, so unlike requestChapter it
        // does not depend on isDisplayReady.
        ChapterInfo model = presenter.getBookController();
        if (model == null) {
            return;
        }

        // 加载当前章节
        adapter.requestPage(model.currentPage.chapterIndex, model.getPageKey());

        // A pending payment or the shared updatePending flag stops the load before the banner
        // layout, menu flag, ads and reader update.
        if (adapter.hasPendingPayment() || ShiftPageViewController.updatePending) {
            return;
        }
        Activity fbReader = ReaderUtility.getActiveReader();
        if (fbReader == null) {
            return;
        }
        fbReader.runOnUiThread(new BannerLayoutTask(this));
        if (getWidget() != null) {
            ReaderMenuManager controller = getWidget().getMenuController();
            if (controller != null) {
                // Sets the flag on the menu manager directly instead of calling a show method.
                controller.menuVisible = true;
            }
        }

        // 初始加载广告
        loadAd();

        FBReader fbReader1 = ReaderUtility.getActiveReader();
        if (fbReader1 != null) {
            fbReader1.runOnUiThread(new ReaderUpdater(fbReader1));
        }
    }

    /**
     * 保存阅读进度
     */
    public void saveProgress() {
        if (listView == null || adapter == null) {
            return;
        }

        int first = listView.getFirstVisiblePosition();
        PageItem item = adapter.getItem(first);
        if (item == null || item.range == null) {
            return;
        }

        int chapterIndex = item.chapterIndex;
        String textPosition = item.chapterId;

        ReaderPresenter presenter = (ReaderPresenter) AppState.instance;
        if (presenter != null) {
            presenter.updateChapterPosition(chapterIndex, textPosition);
            ReaderLog.info("ShiftPageViewController", "store progress chapterIndex:" + chapterIndex + "sizeOfTextBefore:" + textPosition);
        }
    }

    /**
     * Draws only when the first two visible pages are both Ready or AD and both bitmaps can be
     * produced. In every other case, including a missing list or adapter, it shows the auto-scroll
     * hint instead.
     */
    public static void drawSplitPages(ShiftPageViewController renderer, Canvas canvas) {
        if (renderer.listView == null || renderer.adapter == null) {
            AutoScroll.showAutoScrollHint();
            return;
        }
        PageItem firstItem = renderer.adapter.getItem(renderer.listView.getFirstVisiblePosition());
        PageItem next = renderer.adapter.getItem(renderer.listView.getFirstVisiblePosition() + 1);

        // 仅在两个页面都渲染完成时绘制
        if (firstItem != null && next != null &&
                (firstItem.state == ChapterComponent.Ready || firstItem.state == ChapterComponent.AD) &&
                (next.state == ChapterComponent.Ready || next.state == ChapterComponent.AD)) {
            // The chapter position is recorded before the bitmaps are fetched, so it follows the
            // top page even when drawing is skipped.
            renderer.setChapterPosition(firstItem.chapterIndex, firstItem.chapterId);
            Bitmap topBitmap = renderer.getPageBitmap(firstItem);
            Bitmap bottomBitmap = renderer.getPageBitmap(next);
            if(topBitmap != null && bottomBitmap != null) {
                // A single AutoScroll instance is created on first use and then shared.
                if (AutoScroll.instance == null) {
                    AutoScroll.instance = new AutoScroll();
                }
                AutoScroll.instance.draw(topBitmap, bottomBitmap, canvas);
            }
        } else {
            AutoScroll.showAutoScrollHint();
        }
    }

    /**
     * Ready pages use the adapter's rendered bitmap. Other pages first try the view cached for the
     * item, turned into a bitmap by resolveAdBitmap, and fall back to the rendered bitmap when
     * that gives null. If the page is not yet rendered, drawing starts and null is returned, so a
     * later call can succeed.
     */
    public final Bitmap getPageBitmap(PageItem item) {
        if (item == null || adapter == null) {
            return null;
        }
        // 1. 如果缓存广告控件，优先使用它
        boolean isAdPage = item.state == ChapterComponent.Ready;
        if (!isAdPage) {
            LruCache<PageItem, View> viewCache = AdCache.getInstance().cache;
            View cachedView =  viewCache == null ? null : viewCache.get(item);
            // Overwrites the shared field, so the result for one non-Ready page becomes the
            // previous bitmap passed in for the next one.
            cachedBitmap = AdManager2.getInstance().resolveAdBitmap(cachedBitmap, cachedView);
        }
        if (isAdPage || cachedBitmap == null) {
             if (adapter.pageStates == null || adapter.bitmapCache == null) {
                return null;
            }
            if (adapter.pageStates.get(item.range) == PageState.ready) {
                return adapter.bitmapCache.get(item.range);
            } else {
                adapter.drawPageBitmap(item);
            }
            return null;
        } else {
            return cachedBitmap;
        }
    }

    /**
     * Posts a NotifyPagesTask with both bitmaps, the item and the flag to the UI thread; does
     * nothing without a library or activity.
     */
    public void notifyPagesReady(Bitmap bitmap, Bitmap bitmap1, boolean flag, PageItem pageItem) {
        AndroidZLibrary base = (AndroidZLibrary) ZLibrary.Instance();
        if (base == null) {
            return;
        }
        Activity fbReader = base.getActivity();
        if (fbReader == null) {
            return;
        }
        fbReader.runOnUiThread(new NotifyPagesTask(this, bitmap, bitmap1, pageItem, flag));
    }

    /**
     * Dispatches "checkAd" on an index change, then advances the list one position, and one more
     * if it lands on an AD page. It then records the chapter, checks for a final chapter when the
     * next item is the last one, shows the hint if needed, starts a background update and posts a
     * RefreshTask after 300 ms.
     */
    public void refreshLayoutState() {
        if (adapter == null || listView == null) {
            return;
        }

        int currentIndex = getCurrentPageIndex();
        if (currentIndex != lastAdPosition) {
            lastAdPosition = currentIndex;
            ReaderUtility.dispatchAction("checkAd", ReaderUtility.getAdCheckParam(currentIndex));
        }

        if (getReaderModel() != null && AutoScroll.autoScrollEnabled) {
            getReaderModel().refreshPageState(null);
        }

        // 设置listView页面
        listView.setSelection(listView.getFirstVisiblePosition() + 1);
        // The same selection step and call repeat below when the new first page is an ad.
        listView.BfwkOQĀBfwkOQबĀ();

        PageItem firstPosition = adapter.getItem(listView.getFirstVisiblePosition());
        if (firstPosition != null && firstPosition.state == ChapterComponent.AD) {
            listView.setSelection(listView.getFirstVisiblePosition() + 1);
            listView.BfwkOQĀBfwkOQबĀ();
        }

        if (firstPosition != null) {
            setChapterPosition(firstPosition.chapterIndex, firstPosition.chapterId);
        }

        // True when the item after the first is the last one, e.g. first position 8 with 10 items.
        if (listView.getFirstVisiblePosition() + 1 == adapter.getCount() - 1) {
            loadNextChapterIfNeeded();
        }

        // 显示自动滚动提示（如果需要）
        if (AutoScroll.autoScrollEnabled
                && isAutoScrollTargetReady()) {
            AutoScroll.showAutoScrollHint();
        }

        updateDataInBackground();

        listView.postDelayed(new RefreshTask(this), 300);
    }

    // 下一页尚未渲染完成时返回 true
    private boolean isAutoScrollTargetReady() {
        if (listView == null || adapter == null) {
            return true;
        }
        int targetIndex = listView.getFirstVisiblePosition() + 1;
        if (targetIndex >= adapter.getCount() ||
                listView.getLastVisiblePosition() >= adapter.getCount() - 1) {
            return true;
        }
        PageItem nextItem = adapter.getItem(targetIndex);
        if (nextItem == null) {
            return true;
        }
        return nextItem.state != ChapterComponent.Ready &&
                nextItem.state != ChapterComponent.AD;
    }

    /**
     * Posts a ClearLoadingTask and clears the shared flag at once, before the task runs. Without a
     * container or active reader, the flag stays set.
     */
    public synchronized void clearUpdatePending() {
        if (container == null) {
            return;
        }
        Activity fbReader = ReaderUtility.getActiveReader();
        if (fbReader == null) {
            return;
        }
        fbReader.runOnUiThread(new ClearLoadingTask(this));
        ShiftPageViewController.updatePending = false;
    }
    public void refreshChapterLayout() {
    }

    public void clearState() {
    }

    /**
     * Delegates to scrollToPosition, which posts the scroll to the UI thread.
     */
    public void scrollToItem(int arg0) {
        scrollToPosition(arg0);
    }

    public static int pendingChapterIndex;
    public void onChapterLoadFailed() {
    }

    public static void scrollToPage(int arg0) {
    }

    public void reload() {
    }

    public boolean isFullPageViewType(int arg0) {
        return false;
    }

    public static int getTouchStartY(com.lanmelor.ShiftPageViewController arg0) {
        return 0;
    }

    public boolean isAtEdge(org.geometerplus.zlibrary.ui.android.view.ShiftPageListView arg0) {
        return false;
    }

    public void scheduleEdgeEffect() {
    }

    public static boolean getGestureTracker(com.lanmelor.ShiftPageViewController arg0) {
        return false;
    }

    public static int getViewWidth(com.lanmelor.ShiftPageViewController arg0) {
        return 0;
    }

    public static void updateTouchY(com.lanmelor.ShiftPageViewController arg0, float arg1) {
    }

    public void refresh() {
    }

    public static Object getBannerView(com.lanmelor.ShiftPageViewController arg0) {
        return null;
    }

    public static void setGestureTracker(com.lanmelor.ShiftPageViewController arg0, com.lanmelor.GestureTracker2 arg1) {
    }
}
