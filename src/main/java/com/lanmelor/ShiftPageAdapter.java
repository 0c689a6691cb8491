/*
 * Feeds a scrolling list that shows a book's chapters as one continuous run of page-sized items:
 * text pages, pay pages, failure pages, loading placeholders and ad pages. requestPage records a
 * jump target and queues a position on the loader thread. loadChapter then decides, per chapter,
 * whether to add a pay page, a data-failure page, an empty placeholder that triggers a content
 * request, or the chapter's real pages through fillChapterContent. Content, pay, failure and
 * placeholder pages enter displayList through addPage, which keeps it sorted by chapter and then
 * text position; ad pages are spliced in directly. refreshDisplay posts a snapshot of displayList
 * to the UI thread, while getCount, getItem and getView read pageItems under itemLock. Text pages
 * are drawn into bitmaps by drawPageBitmap, and bitmapCache and pageStates, keyed by page
 * position, hold them until recycleItems prunes them.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.example.novelaarmerge.R;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.ad.model2.AdStatus;
import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.VoicePlayManager;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import org.json.JSONObject;

import reader.engine.app.controller.MessagePresenter;
import reader.engine.app.controller.MessagePresenterImpl;
import app.reader.presenter.ReaderPresenter;
import app.reader.model.book.control.BookController;
import reader.model.ChapterComponent;
import reader.engine.core.model.page.PageElement;
import reader.model.PageItem;
import app.core.model.core.core.LoadFailure;
import app.reader.scroll.PageState;
import app.core.model.model.view.core.AndroidZLibrary;

/**
 * 滚动翻页适配器类，拼接生成章节页面，
 * 并负责章节内容的加载和页面位图的回收。
 */
public class ShiftPageAdapter extends BaseAdapter {
    /**
     * Page size in pixels, changed only by setPageSize when both values are positive.
     * drawPageBitmap uses it as the bitmap size, and getView uses it as the default item size.
     */
    public int pageHeight;
    public int pageWidth;
    /**
     * The list the adapter reports through getCount and getItem. Reads take itemLock, and
     * setPageItems can replace the whole list.
     */
    public CopyOnWriteArrayList<PageItem> pageItems = new CopyOnWriteArrayList<>();
    /**
     * Shared by every adapter instance. It counts bitmap render requests since the last reset, and
     * drawPageBitmap resets it to 0 after calling the widget once its value exceeds 10.
     */
    public static AtomicInteger renderCounter = new AtomicInteger(0);
    /**
     * Set to true by getLoadingView. It is cleared at the start of each getView and in
     * getLoadingPageView, so the loading-page statistic is reported only when the page was not
     * already showing.
     */
    public boolean loadingVisible;
    /**
     * Maps a "chapterIndex:offset" key to a list index. performJump, jumpToKey,
     * insertPlaceholderPage and insertAdPageIfNeeded read it; this class only clears it and never
     * writes it.
     */
    public ConcurrentHashMap<String, Integer> indexMap = new ConcurrentHashMap<>();
    /**
     * Chapter used as a fallback by isChapterInRange when readerCallback is null, and by
     * setBitmapCacheMap when it is asked to reload chapter -1.
     */
    public int currentChapterIndex;
    public ShiftPageViewController readerCallback;
    /**
     * The working list that insertions edit. addPage keeps it ordered by isOrderedBefore, which
     * compares chapter index first and then text position.
     */
    public CopyOnWriteArrayList<PageItem> displayList = new CopyOnWriteArrayList<>();
    /**
     * Rendered page bitmaps keyed by the page's position cursor. getLoadingPageView shows a cached
     * bitmap only when pageStates holds ready for the same key, so the two maps are cleared and
     * pruned together.
     */
    public ConcurrentHashMap<TextCursor, Bitmap> bitmapCache;
    public ConcurrentHashMap<TextCursor, PageState> pageStates;
    /**
     * Created by startLoader only when the display is ready and no thread exists yet. release
     * stops it, interrupts it and sets it to null.
     */
    public PageLoaderThread loaderThread;
    public boolean released = false;
    /**
     * Guards pageItems for getCount, getItem, isDataEmpty, recycleItems and clearAll. The getLock
     * and getItemLock accessors hand it out to other callers.
     */
    public final Object itemLock = new Object();
    /**
     * Chapters that hold a forced placeholder page. addPage admits a forced page only while this
     * list is empty, so it holds at most one entry from that path.
     */
    public CopyOnWriteArrayList<Integer> chapterIndexList;
    public boolean canShowAd = true;
    /**
     * Chapters whose pay-failure page is in the list. loadChapter adds a chapter here once, and
     * purgeExisting removes it again when that chapter's pages are replaced.
     */
    public ConcurrentLinkedQueue<Integer> payFailedQueue;
    /**
     * Chapters whose data-failure page is in the list. markDataFailed adds the index only if it is
     * absent, so a chapter appears at most once.
     */
    public ConcurrentLinkedQueue<Integer> dataFailedQueue;
    /**
     * The error layout that getLoadingView last built or reused. getView sets it to null for every
     * other page kind, so it refers only to a visible error page.
     */
    public RelativeLayout currentEmptyLayout;
    /**
     * Message 1 is the delayed retry tick that getLoadingView schedules while
     * ReaderUtility.retryCount is zero or more. resetRetry and clearAll remove it.
     */
    public Handler uiHandler;
    /**
     * requestPage tears down and restarts the loader thread whenever more than 2000 ms have passed
     * since this time.
     */
    public long lastLoadTime;

    /**
     * Rebuilt by refreshDisplay with one entry per attached page in displayList, so a chapter
     * index can appear many times. loadChapter returns early for any chapter found here.
     */
    public CopyOnWriteArrayList<Integer> readyIndexList;
    /**
     * Holds at most one pending "chapter:offset" jump, because jumpToKey clears the map before
     * putting a key. addPage and performJump look only at the first key.
     */
    public ConcurrentHashMap<String, Boolean> jumpKeys;
    public String currentChapterId;
    /**
     * The position most recently passed to getView. getAdView uses it to look at the following
     * item.
     */
    public int currentPosition;
    private static final String LOG_TAG_SHIFT_PAGE_VIEW = "ShiftPageViewController";
    /**
     * The timeout runnable currently posted on the list by getLoadingPageView. It is removed
     * before a new one is created.
     */
    public Runnable loadingTimeoutTask;

    /**
     * Builds the adapter for a view controller. The loader thread starts here only if the display
     * is already ready; otherwise a later requestPage or setBitmapCacheMap call starts it.
     */
    public ShiftPageAdapter(ShiftPageViewController readView) {
        this.uiHandler = new ReloadHandler(this);
        this.readerCallback = readView;

        // Seeds the current chapter from the global presenter. With no presenter or no book
        // controller, currentChapterIndex stays 0 and currentChapterId stays null.
        ReaderPresenter currentApp = (ReaderPresenter) AppState.instance;
        if (currentApp != null) {
            BookController model = currentApp.getBookController();
            if (model != null) {
                currentChapterIndex = model.currentChapter.chapterIndex;
                currentChapterId = model.getChapterId();
            }
        }

        this.bitmapCache = new ConcurrentHashMap<>();
        this.pageStates = new ConcurrentHashMap<>();
        this.chapterIndexList = new CopyOnWriteArrayList<>();
        this.payFailedQueue = new ConcurrentLinkedQueue<>();
        this.dataFailedQueue = new ConcurrentLinkedQueue<>();
        this.readyIndexList = new CopyOnWriteArrayList<>();
        this.jumpKeys = new ConcurrentHashMap<>();
        startLoader();
    }

    /**
     * Cancels the pending retry tick and sets retryCount to -1. Because getLoadingView schedules a
     * tick only while retryCount is zero or more, no further ticks follow until another caller
     * raises the count.
     */
    public static void resetRetry(ShiftPageAdapter adapter) {
        adapter.uiHandler.removeMessages(1);
        ReaderUtility.retryCount = -1;
    }

    /**
     * Reaches the page manager through the global presenter and its book controller, returning
     * null if either is missing. Callers such as createPayView and getItemViewType check for that
     * null.
     */
    public static ModelManager getPageManager() {
        ReaderPresenter currentApp = (ReaderPresenter) AppState.instance;
        if (currentApp == null) {
            return null;
        }
        BookController model = currentApp.getBookController();
        if (model == null) {
            return null;
        }
        return model.pageManager;
    }

    /**
     * Inserts a page into displayList in sorted order and returns its new index, or -1 if the page
     * was rejected. A negative chapter is rejected, and so is a forced placeholder when one
     * already exists. A page whose position equals an existing page's position is also rejected,
     * because isOrderedBefore is false both ways for equal positions. Accepted pages that are not
     * failure pages also get a bitmap render request.
     */
    public int addPage(PageItem item, boolean forceDirect, int requestedIndex) {
        // The pay failure is reported before any rejection check, so it is recorded even when the
        // page is not inserted.
        if (item.type == ChapterComponent.Failed_Pay) {
            ReaderPerformance.report("listview", "pay");
            ReaderPerformance.markChapterFailed(item.chapterIndex);
        }

        if (item.chapterIndex < 0) {
            return -1;
        }

        boolean isCurrentChapterDesired = true;
        if (chapterIndexList == null) {
            chapterIndexList = new CopyOnWriteArrayList<>();
        }

        // Forced placeholders are admitted only into an empty chapterIndexList. For example, with
        // [5] already present, a forced add for chapter 6 returns -1, and a second forced add for
        // 5 returns -1 as well.
        if (forceDirect) {
            if (chapterIndexList.contains(requestedIndex)) {
                return -1;
            }
            if (chapterIndexList.size() >= 1) {
                return -1;
            }
            chapterIndexList.add(requestedIndex);
        } else {
            // A real page for a chapter that holds a placeholder removes that chapter's detached
            // placeholder pages. It also drops their cached bitmap and state and takes the chapter
            // out of chapterIndexList, so the chapter's content replaces the placeholder.
            if (chapterIndexList.contains(item.chapterIndex)) {
                // 移除该章节已占位的空页面
                int emptyChapter = item.chapterIndex;
                CopyOnWriteArrayList<Integer> list = chapterIndexList;
                if (list != null && list.contains(emptyChapter) && displayList != null) {
                    for (int p = 0; p < displayList.size(); p++) {
                        PageItem displayed = displayList.get(p);
                        if (displayed.chapterIndex == emptyChapter && displayed.position.isDetached()) {
                            displayList.remove(displayed);
                            refreshDisplay(false);
                            if (bitmapCache != null && pageStates != null) {
                                bitmapCache.remove(displayed.position);
                                pageStates.remove(displayed.position);
                            }
                            for (int q = 0; q < chapterIndexList.size(); q++) {
                                if (chapterIndexList.get(q).intValue() == emptyChapter) {
                                    chapterIndexList.remove(q);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // If the chapter is currently shown as a pay or data failure, every existing page of
            // that chapter is removed first, so the new page replaces the failure page.
            if (payFailedQueue.contains(item.chapterIndex)
                    || dataFailedQueue.contains(item.chapterIndex)) {
                purgeExisting(item);
            }
        }

        int insertPos = -1;
        boolean inserted = true;
        // Prepends when the list is empty or the page comes before the head, and appends when it
        // comes after the tail. Otherwise it looks for the neighbouring pair that brackets the
        // page. For example, with chapters [3, 3, 4] and a chapter-4 page that comes before the
        // existing one, the loop matches p = 1 and inserts at index 2.
        if ((displayList.size() == 0)
                || isOrderedBefore(item, displayList.get(0))) {
            displayList.add(0, item);
        } else if (isOrderedBefore(displayList.get(displayList.size() - 1), item)) {
            displayList.add(displayList.size(), item);
        } else {
            int lastPos = displayList.size() - 1;
            inserted = false;
            for (int p = 0; p < lastPos; p++) {
                if (isOrderedBefore(displayList.get(p), item)
                        && isOrderedBefore(item, displayList.get(p + 1))) {
                    displayList.add(p + 1, item);
                    inserted = true;
                    break;
                }
            }
        }

        if (inserted) {
            insertPos = displayList.indexOf(item);
            ReaderLog.debugWithTag(
                    LOG_TAG_SHIFT_PAGE_VIEW,
                    StringUtils3.newBuilder("add page,chapterIndex: ")
                            .append(item.chapterIndex)
                            .append("paragraph index: ")
                            .append(item.position.getParagraphIndex())
                            .append("list index:")
                            .append(insertPos)
                            .toString());

            // For real pages added without force, the list is refreshed immediately only for pages
            // in or after the current chapter, pages without a position, or pages ending a
            // chapter. Pages in earlier chapters are inserted silently and appear at the next
            // refresh.
            if (item.type != ChapterComponent.Failed_Pay
                    && item.type != ChapterComponent.Failed_Data
                    && !forceDirect) {
                if (item.chapterIndex >= currentChapterIndex
                        || item.position == null
                        || item.position.isEndOfChapter()) {
                    // A pending jump also holds back the refresh for pages before its target. With
                    // key "7:120" and a page at chapter 7, offset 80, the page lies before the
                    // target and no refresh happens. A key or offset that does not parse as two
                    // integers is logged and leaves the refresh on.
                    if (jumpKeys != null && jumpKeys.size() > 0) {
                        Iterator<String> it = ((AbstractMap<String, Boolean>) jumpKeys).keySet().iterator();
                        if (it.hasNext()) {
                            String key = it.next();
                            String[] jumpKeyParts = key.split(":");
                            String[] actualParts = (item.chapterIndex + ":" + item.offset).split(":");

                            if (jumpKeyParts != null && jumpKeyParts.length > 0) {
                                if (actualParts != null && actualParts.length > 0) {
                                    try {
                                        int chapterIndex = Integer.parseInt(jumpKeyParts[0]);
                                        int offsetKey = Integer.parseInt(jumpKeyParts[1]);
                                        int actualChapter = Integer.parseInt(actualParts[0]);
                                        int actualOffset = Integer.parseInt(actualParts[1]);
                                        if (actualChapter < chapterIndex
                                                || (actualChapter == chapterIndex
                                                        && actualOffset < offsetKey)) {
                                            isCurrentChapterDesired = false;
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    isCurrentChapterDesired = false;
                }
            }

            if (isCurrentChapterDesired) {
                refreshDisplay(false);
            }

            // Failure pages have no text to draw, so only other page kinds get a render request.
            if (item.type != ChapterComponent.Failed_Pay
                    && item.type != ChapterComponent.Failed_Data) {
                drawPageBitmap(item);
            }
        }

        return insertPos;
    }

    /**
     * Removes every page of the given chapter from displayList and refreshes after each removal. A
     * removed failure page also clears the chapter from the matching failure queue. Iterating a
     * CopyOnWriteArrayList walks a snapshot, so removing inside the loop does not disturb it.
     */
    private void purgeExisting(PageItem item) {
        for (PageItem displayed : displayList) {
            if (displayed.chapterIndex == item.chapterIndex) {
                if (displayed.type == ChapterComponent.Failed_Pay) {
                    payFailedQueue.remove(item.chapterIndex);
                } else if (displayed.type == ChapterComponent.Failed_Data) {
                    dataFailedQueue.remove(item.chapterIndex);
                }

                displayList.remove(displayed);
                refreshDisplay(false);
            }
        }
    }

    /**
     * Does nothing until the display is ready and loading is not blocked. A concrete offset,
     * meaning anything other than the chapter-start key, is first handed to jumpToKey so the list
     * can scroll once that page exists. The position is then queued on the loader thread. Any
     * exception is swallowed.
     */
    public void requestPage(final int chapterIndex, final String offset) {
        if (ShiftPageViewController.isDisplayReady()
                && !ReaderUtility.isLoadBlocked()) {
            try {
                IndexedRef logicalPosition = new IndexedRef(this, chapterIndex, offset);
                if (chapterIndex != -1
                        && offset != null
                        && !TextUtils.equals(offset, ModelManager.buildKey(0, 0, 0))) {
                    String jumpKey = chapterIndex + ":" + offset;
                    jumpToKey(jumpKey);
                }

                // When more than 2000 ms have passed since lastLoadTime, the loader is released
                // and recreated before the request is queued. With lastLoadTime still at 0, the
                // first request always restarts it.
                if (System.currentTimeMillis() - lastLoadTime > 2000L
                        && ShiftPageViewController.isDisplayReady()) {
                    release();
                    startLoader();
                }

                if (loaderThread != null) {
                    loaderThread.enqueue(logicalPosition);
                }
            } catch (Exception ex) {
                // ignored
            }
        }
    }

    /**
     * Builds the pay preview page for a chapter that has ad info. The info's status is set to
     * not-paid, or to not-logged-in for view type 3, and the host supplies the view only when the
     * chapter index equals the info's adType. Without such a view, the empty chapter layout is
     * used, with a click listener and the reader's background colour.
     */
    public final View createPayView(ViewGroup parent, PageItem item, int type) {
        ReaderPresenter activeWidget = (ReaderPresenter) AppState.instance;

        View result = null;
        ParamsHolder holder = new ParamsHolder(this);
        BookHelper bridge = ReaderManager
                .getInstance(parent.getContext())
                .readerCallback;
        ModelManager mgr = getPageManager();

        if (bridge != null && mgr != null && item != null) {
            AdInfo4 adi = mgr.getAdInfo(item.chapterIndex);
            if (adi != null) {
                adi.status = AdStatus.STATUS_NOT_PAY;
                if (type == 3) {
                    adi.status = AdStatus.STATUS_NOT_LOGIN;
                }

                if (item.chapterIndex == adi.adType) {
                    result = bridge.getPayPreviewView(
                            parent.getContext(),
                            adi);

                    // The host's view may still be attached to another container. It is detached
                    // unless that container is an AdapterView, so the list can take it as an item
                    // view.
                    ViewGroup vg = (ViewGroup) result.getParent();
                    if (vg != null && !(vg instanceof AdapterView)) {
                        vg = (ViewGroup) result.getParent();
                        vg.removeView(result);
                    }
                }
            }
            if (result != null) {
                result.setTag(holder);
                if (result instanceof ViewGroup) {
                    ((ViewGroup) result).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }
            }
        }
        if (result == null) {
            result = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.bdreader_chapter_empty_layout, null, false);

            if (activeWidget != null) {
                result.setOnClickListener(new ItemClickListener2(this, activeWidget, item));
                result.setBackgroundColor(activeWidget.getBackgroundColor());
            }
        }
        return result;
    }


    /**
     * Returns true only for a page that ends the last chapter in the chapter list. As a side
     * effect, it stores the page's last sub-item in ReaderPreferences.layoutHelper whenever the
     * page has sub-items.
     */
    public final boolean isLastPageWithAd(PageItem item) {
        if (item == null) {
            return false;
        }

        ArrayList<PageElement> subItems = item.subItems;
        if (subItems != null && subItems.size() > 0) {
            ReaderPreferences instance = ReaderPreferences.getInstance();
            ArrayList<PageElement> subItems2 = item.subItems;
            instance.layoutHelper = subItems2.get(subItems2.size() - 1);
        }
        // The last chapter is the one whose index equals the chapter count minus one. For example,
        // with 40 chapters, only chapter 39 qualifies.
        boolean isLastChapter = item.position.getChapterIndex()
                == ReaderUtility.getChapterList().chapters.size() - 1;

        return item.isChapterEnd() && isLastChapter;
    }

    /**
     * Asks the host for the chapter-end comment view, keyed by the book id and the chapter's page
     * id. It returns null when there is no presenter, book or host bridge, and getView then
     * substitutes a blank view.
     */
    public final View getChapterEndCommentView(View convertView, ViewGroup parent,
                                               PageItem item) {
        ReaderPresenter activeWidget = (ReaderPresenter) AppState.instance;
        if (activeWidget != null) {
            Book book = activeWidget.currentBook;
            if (book != null) {
                String gid = book.getNovelId();
                BookHelper bridge = ReaderManager
                        .getInstance(parent.getContext()).readerCallback;
                if (bridge == null) {
                    return null;
                }
                JSONObject params = new JSONObject();
                try {
                    params.put("gid", gid);
                    params.put("cid", ReaderUtils2.getPageId(item.chapterIndex));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                View obj = bridge.getView("GET_CHAPTER_END_COMMENT_VIEW_FOR_SHIFT", params);
                // The returned view is tagged with itself. A convertView whose tag is the same
                // object is therefore the same host view and is reused as is.
                if (convertView != null && convertView.getTag() == obj) {
                    return convertView;
                }
                if (obj != null) {
                    obj.setTag(obj);
                    convertView = obj;
                }
                return convertView;
            }
        }
        return null;
    }

    /**
     * Resolves the pending jump when scrolling is disabled or paused; in any other state, the
     * pending jump is discarded. It looks for the first page in pageItems that is in the target
     * chapter, at or after the target paragraph, and fewer than 20 paragraphs past it. It then
     * scrolls to that page's index from indexMap, clears the jump and redraws the page.
     */
    public final synchronized void performJump() {
        if (!ReaderSettings.scrollEnabled || ReaderSettings.scrollPaused) {
            if (jumpKeys != null && jumpKeys.size() > 0) {
                Iterator<String> it = ((AbstractMap<String, Boolean>) jumpKeys).keySet().iterator();
                if (it.hasNext()) {
                    String key = it.next();
                    String[] str = key.split(":");
                    if (str != null && str.length > 0) {
                        try {
                            int chapterIndex = Integer.parseInt(str[0]);
                            int paragraphIndex = Integer.parseInt(str[1]);
                            for (PageItem item : pageItems) {
                                String offset = item.chapterIndex + ":" + item.offset;
                                String tpStr = offset;
                                String[] str2 = tpStr.split(":");

                                if (str2 != null && str2.length > 0) {
                                    int itemChapterIndex = Integer.parseInt(str2[0]);
                                    int itemParagraphIndex = Integer.parseInt(str2[1]);

                                    // In paragraph-index mode, the page's own paragraph index
                                    // replaces the number parsed from its offset string.
                                    if (ReadingConfig.getInstance().isParagraphIndexMode()
                                            && item.position != null) {
                                        itemParagraphIndex = item.position.getParagraphIndex();
                                    }
                                    // differ is the target minus the page's paragraph, so it must
                                    // be zero or negative and greater than -20. With target
                                    // "4:30", page "4:35" gives -5 and is taken, while page "4:55"
                                    // gives -25 and is skipped.
                                    int differ = paragraphIndex - itemParagraphIndex;
                                    if (chapterIndex == itemChapterIndex && differ <= 0) {
                                        if (Math.abs(differ) < 20) {
                                            int realPos = indexMap.get(offset);
                                            if (readerCallback != null) {
                                                readerCallback.scrollToItem(realPos);
                                                jumpKeys.remove(key);
                                                this.jumpKeys.clear();
                                                drawPageBitmap(displayList.get(realPos));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ReaderLog.errorWithTag(
                                    LOG_TAG_SHIFT_PAGE_VIEW,
                                    StringUtils3.newBuilder("jump error")
                                            .append(e.getMessage())
                                            .toString());
                        }
                    }
                }
            }
        } else {
            this.jumpKeys.clear();
        }
    }

    /**
     * Shows the book's closing thanks page. The thanks view in ReaderPreferences is cleared,
     * inflated and bound anew on each call, after passing it the current line height. A
     * convertView tagged with that same view is reused; otherwise the new view is tagged with
     * itself and returned. The show statistic is reported either way.
     */
    public final View getBookTailView(View convertView, ViewGroup parent, PageItem item) {
        ReaderPresenter activeWidget = (ReaderPresenter) AppState.instance;
        if (activeWidget != null) {
            BookController bookController = activeWidget.getBookController();
            if (bookController != null) {
                ReaderPreferences.getInstance().withLineHeight(bookController.getLineHeight()
                );
            }
        }
        ReaderPreferences pref = ReaderPreferences.getInstance();
        pref.thanksView = null;
        pref.inflateThanksView();
        pref.bindThanksView();
        View thanks = pref.thanksView;
        if (convertView != null && convertView.getTag() == thanks) {
            ReaderHelper2.reportGidCidStat("novel", "show",
                    "thankful", "lastpage", "");
            return convertView;
        }
        if (thanks != null) {
            thanks.setTag(thanks);
            ReaderHelper2.reportGidCidStat("novel", "show",
                    "thankful", "lastpage", "");
            convertView = thanks;
        }
        ReaderLog.debugWithTag("adinside", "return convertView = "
                + convertView);
        return convertView;
    }

    /**
     * Shows the error page for a chapter whose load failed. A convertView tagged with an
     * ErrorViewHolder is reused; otherwise the empty layout is inflated and wired to its holder
     * and close button. The loading part is hidden, the error part is shown, and canShowAd is
     * turned off.
     */
    public final View getLoadingView(View oldView, ViewGroup parent, PageItem item) {
        Object stateView = null;
        ReaderPresenter activeWidget = (ReaderPresenter) AppState.instance;
        if ((oldView == null) || !(oldView.getTag() instanceof ErrorViewHolder)) {
            stateView = new ErrorViewHolder(this);
            currentEmptyLayout = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.bdreader_chapter_empty_layout, null, false);
            ((ErrorViewHolder) stateView).reloadButton = (TextView) currentEmptyLayout.findViewById(R.id.empty_btn_reload);
            ((ErrorViewHolder) stateView).loadingView = (LinearLayout) currentEmptyLayout.findViewById(R.id.content_loading_view);
            ((ErrorViewHolder) stateView).errorLayout = (LinearLayout) currentEmptyLayout.findViewById(R.id.content_error_view);
            View v1 = ((ErrorViewHolder) stateView).loadingView.findViewById(R.id.close);
            v1.setVisibility(View.VISIBLE);
            v1.setOnClickListener(new EmptyRetryClickListener(this, (ErrorViewHolder) stateView, parent));
            currentEmptyLayout.setTag(stateView);
            oldView = currentEmptyLayout;
        } else {
            currentEmptyLayout = (RelativeLayout) oldView;
            stateView = (ErrorViewHolder) oldView.getTag();
        }
        (((ErrorViewHolder) stateView).loadingView).setVisibility(View.GONE);
        canShowAd = false;
        (((ErrorViewHolder) stateView).errorLayout).setVisibility(View.VISIBLE);
        // The loading statistic is sent only on the change from not showing to showing, because
        // loadingVisible is set just after.
        if (!loadingVisible) {
            ReaderHelper2.reportGidCidStat("", "show", "reader_loading",
                    "reader_loading_page", "");
        }
        this.loadingVisible = true;
        // Icon and text colour follow the dark-mode flag. updateEmptyView, called below, sets the
        // reload button's background again, so its choice of background is the one that shows.
        boolean defaultdark = ReaderUtility.isDefaultDark();

        int imgId = defaultdark ? R.drawable.bdreader_no_wifi_night
                : R.drawable.bdreader_no_wifi_light;

        ((ImageView) ((((ErrorViewHolder) stateView).errorLayout).findViewById(R.id.empty_icon))).setImageResource(imgId);

        int titleColor = defaultdark ? R.color.ff999999
                : R.color.ff666666;
        (((TextView) ((((ErrorViewHolder) stateView).errorLayout).findViewById(R.id.empty_btn_reload))))
                .setTextColor(parent.getResources().getColor(titleColor));

        imgId = defaultdark ? R.drawable.bdreader_retry_button_background
                : R.drawable.bdreader_retry_button_background_night;

        ((((ErrorViewHolder) stateView).errorLayout).findViewById(R.id.empty_btn_reload))
                .setBackgroundResource(imgId);

        // At most one retry tick is pending, since any earlier one is removed first. A new tick is
        // scheduled 1000 ms out only while retryCount is zero or more.
        uiHandler.removeMessages(1);
        if (ReaderUtility.retryCount >= 0) {
            uiHandler.sendEmptyMessageDelayed(1, 1000L);
        }

        updateEmptyView(currentEmptyLayout);
        if (activeWidget != null && item != null) {
            oldView.setBackgroundColor(activeWidget.getBackgroundColor());
            ((ErrorViewHolder) stateView).reloadButton.setOnClickListener(
                    new ReloadClickListener2(this, (ErrorViewHolder) stateView,
                            parent, activeWidget, item));
        }

        return oldView;
    }

    /**
     * Resets all page state and reloads from one position. Caches, failure queues, chapter lists,
     * displayList and indexMap are cleared, and ad views are evicted. The list is refreshed empty,
     * the loader is started and its current load interrupted, and the pending chapter is cleared.
     * Chapter -1 means the current chapter at currentChapterId. drawPageBitmap calls this after
     * running out of memory.
     */
    public void setBitmapCacheMap(int chapterIndex, String position) {
        if (this.pageStates != null) {
            pageStates.clear();
        }

        if (this.bitmapCache != null) {
            bitmapCache.clear();
        }
        int instanceChapterIndex = chapterIndex;
        String instancePosition = position;
        if (chapterIndex == -1) {
            instanceChapterIndex = currentChapterIndex;
            instancePosition = currentChapterId;
        }

        if (this.payFailedQueue != null) {
            payFailedQueue.clear();
        }

        if (this.dataFailedQueue != null) {
            dataFailedQueue.clear();
        }

        if (this.chapterIndexList != null) {
            chapterIndexList.clear();
        }

        if (this.readyIndexList != null) {
            readyIndexList.clear();
        }

        if (this.displayList != null) {
            displayList.clear();
        }

        if (this.indexMap != null) {
            indexMap.clear();
        }
        LruCache<PageItem, View> cache = AdCache
                .getInstance().cache;
        if (cache != null) {
            cache.evictAll();
        }
        refreshDisplay(false);
        startLoader();
        if (loaderThread != null) {
            loaderThread.interruptLoad();
        }

        // If the chapter is still -1, because currentChapterIndex was -1 too, loading starts from
        // chapter 0.
        if (instanceChapterIndex == -1) {
            instanceChapterIndex = 0;
        }
        ShiftPageViewController.pendingChapterIndex = -1;
        requestPage(instanceChapterIndex, instancePosition);
    }


    /**
     * Builds the item view for a position from its view type. Types 1 to 3 are pay views, 4 is the
     * error page, 5 and 0 are text pages shown through getLoadingPageView (type 5 also requests
     * the chapter's content), 6 is an ad, 7 is the book tail and 8 is the chapter-end comment. It
     * then sizes the view. Any exception returns a bare empty layout.
     */
    @Override
    public View getView(int position, View oldView, ViewGroup parent) {
        try {
            loadingVisible = false;

            PageItem item = getItem(position);
            PageItem itemBefore = null;

            // Neighbours outside the list stay null. The batch of current, previous and next pages
            // lets getLoadingPageView pre-render all three.
            int tle = position - 1;
            if (tle < getCount() && tle >= 0) {
                itemBefore = getItem(tle);
            }

            PageItem itemAfter = null;
            tle = position + 1;
            if (tle < getCount() && tle >= 0) {
                itemAfter = getItem(tle);
            }

            PageItem[] batch = {item, itemBefore, itemAfter};
            currentPosition = position;

            int viewType = getItemViewType(position);
            View result;
            ReaderPresenter activeWidget = (ReaderPresenter) AppState.instance;

            switch (viewType) {
                case 1:
                    currentEmptyLayout = null;
                    canShowAd = false;
                    ReaderLog.debugWithTag(LOG_TAG_SHIFT_PAGE_VIEW, "pay preview show!");
                    result = createPayView(parent, item, viewType);
                    break;
                case 2:
                    currentEmptyLayout = null;
                    canShowAd = false;
                    result = createPayView(parent, item, viewType);
                    break;
                case 3:
                    currentEmptyLayout = null;
                    BookHelper bridge = ReaderUtility.getNovelBridge();
                    boolean payReady = bridge != null && bridge.isReadyToShowPay();
                    // A type-3 page asks for its chapter's content only when the host reports it
                    // is ready to show pay.
                    if (payReady && item != null) {
                        activeWidget.requestChapterContent(item.chapterIndex);
                    }
                    canShowAd = false;
                    result = createPayView(parent, item, viewType);
                    break;
                case 4:
                    canShowAd = false;
                    result = getLoadingView(oldView, parent, item);
                    break;
                // There is no break here: type 5 requests the chapter's content and then falls
                // through to the default text-page view.
                case 5:
                    if (activeWidget != null && item != null) {
                        activeWidget.requestChapterContent(item.chapterIndex);
                    }

                default:
                    result = getLoadingPageView(oldView, parent, item, viewType, batch);
                    break;
                case 6:
                    currentEmptyLayout = null;
                    result = getAdView(oldView, parent, item);
                    break;
                case 7:
                    currentEmptyLayout = null;
                    result = getBookTailView(oldView, parent, item);
                    break;
                case 8:
                    currentEmptyLayout = null;
                    result = getChapterEndCommentView(oldView, parent, item);
                    // A null comment view is replaced by a blank view and returned before any
                    // sizing, so that path never gets layout params from this method.
                    if (result == null) {
                        View emptyView = new View(parent.getContext());
                        return emptyView;
                    }
                    break;
            }

            // Existing list layout params are reused; other views get new params sized to the
            // page. The width is then forced to pageWidth in both cases.
            AbsListView.LayoutParams params;
            if (result.getLayoutParams() instanceof AbsListView.LayoutParams) {
                params = (AbsListView.LayoutParams) result
                        .getLayoutParams();
            } else {
                params = new AbsListView.LayoutParams(pageWidth,
                        pageHeight);
            }
            params.width = pageWidth;

            // Type 0 uses the computed page height only when it is positive. Type 6 uses -2, the
            // platform's WRAP_CONTENT, types 7 and 8 keep their current height, and others use
            // pageHeight. Pay types fill the screen: the larger display dimension, minus twice the
            // header and footer height, minus the notch height. For example, 2340 minus 2 × 60,
            // minus 80, gives 2140.
            int height = -1;
            if (viewType != 1 && viewType != 2
                    && viewType != 3) {
                if (viewType == 0) {
                    height = ReaderUtility.computeItemHeight(item, pageHeight);
                    if (height > 0) {
                        params.height = height;
                    }
                } else {
                    if (viewType == 6) {
                        height = -2;
                    } else if (viewType == 7 || viewType == 8) {
                        height = result.getHeight();
                    } else {
                        height = pageHeight;
                    }
                    params.height = height;
                }
            } else {
                DisplayMetrics dm = result.getContext().getResources()
                        .getDisplayMetrics();
                height = Math.max(dm.widthPixels, dm.heightPixels);
                int headerHeight = 0;
                ZLAndroidWidget widget = ShiftPageViewController
                        .getWidget();
                if (widget != null) {
                    headerHeight = widget.getHeaderAndFooterHeight();
                }
                height = height - headerHeight * 2;
                Context context = result.getContext();
                if (ReaderUtility.hasNotch(context)) {
                    int notchSize = ReaderUtility.getNotchSize(context)[1];
                    height -= notchSize;
                }

                params.height = height;
            }
            result.setLayoutParams(params);
            // Whenever the controller's chapter index is non-zero, each getView asks it to load
            // the chapter at its current page index.
            if (readerCallback != null
                    && readerCallback.currentChapterIndex != 0) {
                ShiftPageViewController pvc = readerCallback;
                if (pvc != null) {
                    int pos = pvc.getCurrentPageIndex();
                    readerCallback.loadChapter(pos);
                }
            }
            return result;

        } catch (Exception e) {
            // Any failure while building or sizing the view falls back to the empty chapter
            // layout, so the list always receives a view.
            ReaderLog.errorWithTag(
                    LOG_TAG_SHIFT_PAGE_VIEW,
                    e.getMessage());

            return LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.bdreader_chapter_empty_layout, null, false);
        }
    }

    /**
     * 在本章最后一页之后插入一页自动翻页广告
     */
    public final void insertAutoTurnAdPage(int chapterIndex) {
        // Stops at once when the auto page turner does not show an ad for this chapter.
        if (!AutoPageTurner.shouldShowAd(chapterIndex)) {
            return;
        }
        if (displayList != null && displayList.size() != 0) {
            // Finds the chapter's last page: the first page of the chapter whose next item is the
            // end of the list or belongs to the next chapter. For example, with chapters [4, 4,
            // 5], chapter 4 resolves to index 1. After an ad has been added, that ad is the last
            // item of the chapter, so a repeat call finds the ad and inserts nothing.
            PageItem pageItem = null;
            if (displayList != null && displayList.size() != 0) {
                for (int i = 0; i < displayList.size(); i++) {
                    PageItem data = displayList.get(i);
                    if (data.chapterIndex == chapterIndex) {
                        PageItem other = null;
                        if (i + 1 < displayList.size()) {
                            other = displayList.get(i + 1);
                        }
                        if (other == null || other.chapterIndex == chapterIndex + 1) {
                            pageItem = data;
                            break;
                        }
                    }
                }
            }
            PageItem target = buildAdItem(pageItem, chapterIndex);
            if (pageItem != null && pageItem.type != ChapterComponent.AD) {
                int index = displayList.indexOf(pageItem);
                // Appending at the end and inserting at index + 1 place the ad in the same spot;
                // both put it directly after the chapter's last page.
                if (index == displayList.size() - 1) {
                    displayList.add(target);
                } else {
                    displayList.add(index + 1, target);
                }
                refreshDisplay(false);
            }
        }
    }

    /**
     * Asks the reader widget to draw a page into a new full-page bitmap, passing a
     * BitmapLoadCallback that carries the page and the bitmap. Nothing is drawn when the library
     * or window is missing or the page is a pay failure. The same holds for an empty page while
     * the reader view is a PaintContext2; there, the page is only reported as ready.
     */
    public final void drawPageBitmap(PageItem item) {
        AndroidZLibrary base = ((AndroidZLibrary) (ZLibrary.Instance()));

        if (base == null || base.getWindow() == null

                || item.type == ChapterComponent.Failed_Pay

                || (item.type == ChapterComponent.Empty && (ReaderUtility
                .getReaderView() instanceof PaintContext2))) {

            ReaderPerformance.report("listview", "ready");

        } else {
            ZLAndroidWidget widget = base.getWidget();
            if (!(widget instanceof ZLAndroidWidget)) {
                return ;
            }

            // Once the counter exceeds 10, the widget is called and the counter reset, so this
            // happens on every 12th render request. For example, after 11 requests the counter is
            // 11, and the 12th request resets it to 0 and then increments it to 1.
            if (renderCounter.intValue() > 10) {
                widget.VOfd4ŋVOfd4Șŋ();
                renderCounter.set(0);
            }
            if (this.pageStates == null) {
                this.pageStates = new ConcurrentHashMap<>();
            }
            if (this.pageStates == null) {
                this.pageStates = new ConcurrentHashMap<>();
            }

            try {
                long startTime = System.currentTimeMillis();
                // Each page gets its own bitmap of pageWidth by pageHeight. If memory runs out,
                // the whole adapter is reset to the current chapter's start through
                // setBitmapCacheMap, and a garbage collection is requested.
                Bitmap bitmap = Bitmap.createBitmap(pageWidth, pageHeight, BitmapConfigHolder.defaultConfig);

                ReaderLog.debugWithTag(LOG_TAG_SHIFT_PAGE_VIEW,
                        new StringBuilder()
                                .append("createBitmap time: --> ")
                                .append(System.currentTimeMillis() - startTime)
                                .toString());
                if (item.position.chapter != null) {
                    ReaderLog.debugWithTag(LOG_TAG_SHIFT_PAGE_VIEW,
                            new StringBuilder().append("create bitmap, content:")
                                    .append(item.position.chapter.getText(0)).toString());
                }

                renderCounter.incrementAndGet();
                widget.PJkMGğPJkMGݛğ(item, bitmap, new BitmapLoadCallback(this, item, bitmap));
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                setBitmapCacheMap(-1, ModelManager.buildKey(0, 0, 0));
                System.gc();
            }
        }
    }

    /**
     * Outside pay-preview mode, and when the chapter's page id calls for an ad, inserts an ad item
     * after a chosen page. That page is the first one that either ends the list, or belongs to the
     * chapter while the next item belongs to chapter + 1. When the chapter has no such boundary,
     * the last item of the list is chosen.
     */
    public void insertPlaceholderPage(int chapterIndex) {
        if (!ReaderUtility.isPayPreviewMode()) {
            String key = ReaderUtils2.getPageId(chapterIndex);
            if (ReaderUtility.needShowAd(key)) {
                if (displayList == null || displayList.size() == 0) {
                    return ;
                }
                PageItem pageItem = null;
                if (displayList != null && displayList.size() != 0) {

                    for (int i = 0; i < displayList.size(); i++) {
                        PageItem data = displayList.get(i);
                        PageItem other = null;
                        if (i + 1 < displayList.size()) {
                            other = displayList.get(i + 1);
                        }
                        if (other != null
                                && (data.chapterIndex != chapterIndex
                                || other.chapterIndex != chapterIndex + 1)) {
                            continue;
                        }
                        pageItem = data;
                        break;
                    }
                }
                PageItem target = buildAdItem(pageItem, chapterIndex);

                if (pageItem != null
                        && pageItem.type != ChapterComponent.AD) {
                    // The insert index comes from indexMap, keyed by the chosen page's chapter and
                    // offset, and the ad goes directly after it. A page that is already an ad gets
                    // nothing inserted after it.
                    int position = indexMap.get(pageItem.chapterIndex + ":" + pageItem.offset);

                    displayList.add(position + 1, target);
                    refreshDisplay(false);
                }
            }
        }
    }

    /**
     * Loads one chapter into the list and returns true when it was handled, or is already present
     * in readyIndexList. A chapter with ad info gets a pay page, and an empty page manager gets a
     * placeholder plus a content request. A missing cursor with a network data error gives a
     * data-failure page. A located chapter is paginated and gets its ad pages, and any other
     * chapter gets a placeholder and a content request. Out of memory or any exception returns
     * false.
     */
    public boolean loadChapter(int pageIndex, String chapterId) {
        boolean result = false;
        FBReader reader = ReaderUtility.getReader();
        if (reader != null) {
            // The reader update is posted to the UI thread before any check, so it is posted even
            // when pageIndex is negative.
            reader.runOnUiThread(new ReaderUpdater(reader));
        }
        if (pageIndex < 0) {
            return false;
        }
        try {
            if (readyIndexList == null) {
                readyIndexList = new CopyOnWriteArrayList<>();
            }
            if (payFailedQueue == null) {
                payFailedQueue = new ConcurrentLinkedQueue<>();
            }
            if (dataFailedQueue == null) {
                dataFailedQueue = new ConcurrentLinkedQueue<>();
            }

            if (chapterIndexList == null) {
                chapterIndexList = new CopyOnWriteArrayList<>();
            }

            if (readyIndexList.contains(pageIndex)) {
                return true;
            }
            if (pageItems == null) {
                return false;
            }

            ReaderPresenter activeWidget = (ReaderPresenter) AppState.instance;
            if (activeWidget == null) {
                return false;
            }

            PageItem item = new PageItem();
            item.chapterIndex = pageIndex;
            ModelManager pageManager = getPageManager();
            int index = pageManager.findModelIndexContaining(pageIndex);

            TextCursor position;
            // An empty chapter id means the chapter start, so the cursor is built from the start
            // key.
            if (TextUtils.isEmpty(chapterId)) {
                chapterId = ModelManager.buildKey(0, 0, 0);
            }
            position = pageManager.createCursor(pageIndex, chapterId);
            AdInfo4 adInfo = null;
            // Ad info, meaning the chapter is pay-gated, is looked up only when the auto_buy
            // config value is not "1". With auto-buy on, the chapter loads as normal content.
            if (!TextUtils.equals(
                    ReaderUtility.getConfigValue("auto_buy"), "1")) {
                adInfo = pageManager.getAdInfo(pageIndex);
            }

            if (adInfo != null) {
                // In scroll mode with the display ready, the content for the index stored in
                // adType is requested whenever it differs from the current chapter.
                if (adInfo.adType != currentChapterIndex
                        && ReaderSettings.scrollEnabled && ShiftPageViewController
                        .isDisplayReady()) {
                    activeWidget.requestChapterContent(adInfo.adType);
                }
                // The first load of a gated chapter adds a pay-failure page and queues the
                // chapter. A later load fills the real content if the chapter can be located, and
                // otherwise reports the load failure to the controller.
                if (!payFailedQueue.contains(pageIndex)) {
                    payFailedQueue.add(pageIndex);
                    item.type = ChapterComponent.Failed_Pay;
                    addPage(item, false, pageIndex);
                    return true;
                }
                if (index != -1 && position != null) {
                    fillChapterContent(pageIndex, item, position);
                    return true;
                }
                if (readerCallback != null) {
                    readerCallback.onChapterLoadFailed();
                }
                return false;
            }
            // Nothing is loaded yet, so a single forced placeholder is added and the content is
            // requested. addPage rejects the placeholder if another one already exists.
            if (pageManager.modelList.size() == 0) {
                if (!chapterIndexList.contains(pageIndex)) {
                    item.type = ChapterComponent.Empty;
                    int added = addPage(item, true, pageIndex);
                    if (added != -1) {
                        ReaderLog.debugWithTag(LOG_TAG_SHIFT_PAGE_VIEW, "add empty page"
                                + pageIndex);
                    }
                }
                ReaderLog.debugWithTag(LOG_TAG_SHIFT_PAGE_VIEW, "request content");
                activeWidget.requestChapterContent(pageIndex);
                return true;
            }

            // With no cursor, only a network data error ends in a data-failure page. Other
            // failures fall through to the placeholder path below.
            if ((position == null)) {
                LoadFailure streetAddress = pageManager
                        .getLoadFailure(pageIndex);
                if (streetAddress == LoadFailure.FAILED_NETWORK_DATA_ERROR) {
                    markDataFailed(item, pageIndex);
                    return true;
                }
            }

            // A located chapter is paginated, then interval ads and the auto-turn ad are inserted.
            // Otherwise, a placeholder is added if absent and the content is requested; a newly
            // added placeholder makes two content requests in this call.
            if (index != -1 && position != null) {
                fillChapterContent(pageIndex, item, position);
                insertAdPageIfNeeded(pageIndex);
                insertAutoTurnAdPage(pageIndex);
            } else {
                ReaderLog.debugWithTag(
                        LOG_TAG_SHIFT_PAGE_VIEW, new StringBuilder().append("empty chapterIndexList:")
                                .append(Arrays.toString(chapterIndexList.toArray())).toString());
                if (!chapterIndexList.contains(pageIndex)) {
                    item.type = ChapterComponent.Empty;
                    int added = addPage(
                            item, true, pageIndex);
                    if (added != -1) {
                        ReaderLog.debugWithTag(LOG_TAG_SHIFT_PAGE_VIEW, "add empty page" + pageIndex);
                        ReaderLog.debugWithTag(LOG_TAG_SHIFT_PAGE_VIEW, "request content");
                        activeWidget.requestChapterContent(
                                pageIndex);
                    }
                }
                activeWidget.requestChapterContent(pageIndex);
            }
            return true;

        } catch (OutOfMemoryError e) {
            // On out of memory, the controller's model is fetched, a collection is requested, and
            // the method returns false through result.
            if (readerCallback != null) {
                readerCallback.getReaderModel();
            }
            System.gc();
            e.printStackTrace();
        } catch (Exception e) {
            ReaderLog.errorWithTag(LOG_TAG_SHIFT_PAGE_VIEW, e.getMessage());
        }
        return result;
    }


    /**
     * Fills the error page's texts and icons. Without a saved message and button label, it shows a
     * data-error text when the network is up, or the default detail text when it is down, with the
     * reload label. With them, it reports an interval-page show, shows the saved message and
     * formats the label with the retry count. The chosen icon is applied as the icon view's
     * background at the end.
     */
    public final void updateEmptyView(View emptyView) {
        if (emptyView == null) {
            return;
        }
        TextView errorText = emptyView.findViewById(R.id.empty_btn_reload);
        TextView resetText = emptyView.findViewById(R.id.detail_title);

        ImageView imv = emptyView
                .findViewById(R.id.empty_icon);
        imv.setVisibility(View.VISIBLE);
        boolean isdefault = ReaderUtility.isDefaultDark();
        int imv2 = isdefault ? R.drawable.bdreader_retry_button_background_night
                : R.drawable.bdreader_retry_button_background;

        errorText.setBackgroundResource(imv2);

        if (TextUtils.isEmpty(
                ReaderUtility.lastAdEventParam)
                || TextUtils.isEmpty(ReaderUtility.reloadButtonText)) {

            if (ReaderUtils2.isNetworkAvailable(emptyView.getContext())) {
                resetText.setText(ReaderUtils2
                        .getErrorText("dataError"));
            } else {
                resetText
                        .setText(((emptyView.getContext()).getString(R.string.bdreader_emptyview_detail_text)));
            }
            imv2 = isdefault ? R.drawable.bdreader_no_wifi_night
                    : R.drawable.bdreader_no_wifi_light;

            errorText.setText((emptyView.getContext())
                    .getString(R.string.bdreader_emptyview_reload));

        } else {
            ReaderUtility.reportIntervalPage("show");

            resetText.setText(ReaderUtility.lastAdEventParam);

            String activeWidget = ReaderUtility.reloadButtonText;

            // A label holding "%s" gets the retry count, with negative counts shown as 0. For
            // example, retryCount 3 makes "Retry %s" read "Retry 3".
            if (activeWidget.contains("%s")) {
                int pageIndex = ReaderUtility.retryCount;
                if (pageIndex <= 0) {
                    pageIndex = 0;
                }
                activeWidget = String.format(
                        activeWidget, pageIndex);
            }
            errorText.setText(activeWidget);

            imv2 = isdefault ? R.drawable.bdreader_error_tip_night
                    : R.drawable.bdreader_error_tip_day;

            // The label "前往下章" ("go to next chapter") means the chapter was taken down. The host
            // is notified. In pay-preview mode, when the pay page index equals the pending page,
            // the pending page is cleared and the taken-down notice is shown unless it was already
            // given. Then the message bridge is dropped and the colour profile index is reset.
            if (("前往下章").equals(activeWidget)) {
                BookHelper readerCallback = ReaderManager.getInstance(
                        emptyView.getContext()).readerCallback;

                if (readerCallback != null) {
                    readerCallback.sendNotification("NOTIFY_LEGAL_READER_XIAJIA_CHAPTER_SHOW", null);
                }

                ReaderPresenter activeWidget2 = ReaderUtility.getReaderController();

                if (activeWidget2 != null && ReaderUtility.isPayPreviewMode()) {
                    int pageIndex = activeWidget2.getPayPageIndex();
                    PayState payState = PayState.instance;

                    if (pageIndex == payState.pendingPage) {
                        payState.pendingPage = -1;

                        MessagePresenter widget = activeWidget2.widgetBridge;

                        if ((widget != null)) {
                            if (!payState.notified) {
                                long duration = VoicePlayManager.Y00prňY00prطň;
                                ((MessagePresenterImpl) widget).showMessage(
                                        ",因部分内容不符合国家相关法律法规要求，本章已下架，即将为您朗读下一章未下架内容", duration);
                            }
                            activeWidget2.widgetBridge = null;
                            activeWidget2.currentColorProfileIndex = -1;
                        }
                    }
                }
            }
        }
        imv.setBackgroundResource(imv2);


    }

    /**
     * Paginates a chapter starting at the given cursor and adds its pages in order. When the book
     * controller's content type is not a PaintContext2, only a bitmap is drawn for the given item
     * and nothing is added. Chapters outside isChapterInRange are dropped. Each page records its
     * offset string when its range is attached.
     */
    public final void fillChapterContent(int chapterIndex,
                                         PageItem existingItem, TextCursor position) {
        ReaderPresenter activeWidget = (ReaderPresenter) AppState.instance;
        if (activeWidget == null) {
            return;
        }
        ReaderView viewLayout = activeWidget.getBookController();
        if (viewLayout == null || !(viewLayout.contentType instanceof PaintContext2)) {
            drawPageBitmap(existingItem);
            return;
        }

        if (!isChapterInRange(existingItem.chapterIndex)) {
            return;
        }
        ReaderLog.debugWithTag(LOG_TAG_SHIFT_PAGE_VIEW, "read content success!");
        existingItem.range.copyFrom(position);
        viewLayout.addChapterItem(existingItem);
        viewLayout.bindRange(existingItem, existingItem.range, existingItem.position);

        if (!existingItem.range.isDetached() && getPageManager() != null) {
            existingItem.offset = getPageManager()
                    .getPositionString(existingItem.chapterIndex, existingItem.range);

        }

        existingItem.type = ChapterComponent.Ready;
        // The chapter counts as ready only if its first page was inserted. A rejected first page,
        // for example a duplicate position, leaves readyIndexList untouched and skips the loop
        // below.
        int page = addPage(existingItem, false, existingItem.chapterIndex);
        if (page != -1) {
            readyIndexList.add(
                    chapterIndex);
        }

        // 按上一页的结束位置继续分页，直到章节结束
        while (!existingItem.position.isEndOfChapter()) {

            // Each new page starts where the previous one ended, because its range copies the
            // previous page's position. For example, a three-page chapter yields pages starting at
            // the given cursor, at page 1's end and at page 2's end. The loop stops when the last
            // page's position reaches the chapter end, or when addPage rejects a page.
            if (page != -1) {
                PageItem pageTwo = new PageItem();
                pageTwo.chapterIndex = chapterIndex;
                pageTwo.range.copyFrom(existingItem.position);
                viewLayout.addChapterItem(pageTwo);
                viewLayout.bindRange(pageTwo, pageTwo.range, pageTwo.position);

                if ((!pageTwo.range.isDetached())) {
                    if ((getPageManager() != null)) {
                        pageTwo.offset = getPageManager()
                                .getPositionString(chapterIndex, pageTwo.range);
                    }
                }
                pageTwo.type = ChapterComponent.Ready;
                page = addPage(pageTwo, false, pageTwo.chapterIndex);
                existingItem = pageTwo;
            } else {
                break;
            }
        }
    }

    /**
     * Creates an ad item for a chapter. When a source page is given, the ad's position and range
     * take that page's chapter reference, so the ad has the same chapter for ordering and layout.
     */
    public final PageItem buildAdItem(PageItem modelToolbar, int chapterIndex) {
        PageItem modelGl = new PageItem();
        modelGl.chapterIndex = chapterIndex;

        if (modelToolbar != null) {
            modelGl.position.setChapter(modelToolbar.position.chapter);
            modelGl.range.setChapter(modelToolbar.range.chapter);
        }

        modelGl.type = ChapterComponent.AD;
        return modelGl;
    }

    /**
     * Outside pay-preview mode, for chapters that call for ads, inserts an ad item every interval
     * items. It does this only when the list is not empty, the host bridge exists and the interval
     * is positive. No ads are inserted if the chapter already has an ad page.
     */
    public void insertAdPageIfNeeded(int chapterIndex) {
        if (!ReaderUtility.isPayPreviewMode()) {
            String key = ReaderUtils2.getPageId(chapterIndex);
            if (ReaderUtility.needShowAd(key)) {
                if (displayList == null || displayList.size() == 0) {
                    return ;
                }
                BookHelper bridge = ReaderUtility.getNovelBridge();
                if (bridge == null) {
                    return ;
                }
                bridge.prepareChapter(chapterIndex);

                int interval = AdManager2.getAdInterval();
                if (interval <= 0) {
                    return ;
                }
                // Scans from the chapter's first page, with index 0 when that page is unknown. If
                // an ad of this chapter turns up, nothing is inserted. If an ad of a later chapter
                // turns up, its index becomes the upper bound. The lower bound is the last ad
                // before that bound, or 0 if there is none.
                int[] adIndex = null;
                if (displayList != null) {
                    adIndex = new int[2];
                    String k = chapterIndex + ":" + ModelManager.buildKey(0, 0, 0);
                    int i = indexMap.get(k) != null ? indexMap.get(k) : 0;
                    int max = displayList.size();
                    boolean hasAd = false;
                    while (i < displayList.size()) {
                        PageItem itemParcelable = displayList.get(i);

                        if (itemParcelable.chapterIndex == chapterIndex
                                && itemParcelable.type == ChapterComponent.AD) {
                            // 本章已插入过广告页
                            hasAd = true;
                            break;
                        }
                        if (itemParcelable.chapterIndex > chapterIndex
                                && itemParcelable.type == ChapterComponent.AD) {
                            max = i;
                            break;
                        }
                        i++;
                    }

                    if (hasAd) {
                        adIndex = null;
                    } else {
                        int start = max - 1;
                        while (start >= 0 && displayList.get(start).type != ChapterComponent.AD) {
                            start--;
                        }
                        if (start < 0) {
                            start = 0;
                        }
                        adIndex[0] = start;
                        adIndex[1] = max;
                    }
                }
                int pageIndex = 0;
                if (adIndex == null || adIndex.length != 2) {
                    return ;
                }
                pageIndex = adIndex[0];
                int max = adIndex[1];
                // Steps by the interval from the lower bound and inserts before each item of this
                // chapter, stopping at the bound or at a later chapter. For example, with an
                // earlier ad at 6, bound 16 and interval 4, ads go in at 10 and 14, and 18 stops.
                // The bound is not moved as the list grows.
                while (true) {
                    pageIndex += interval;
                    if (pageIndex >= max) {
                        return ;
                    }
                    PageItem item = displayList.get(pageIndex);
                    if (item.chapterIndex > chapterIndex) {
                        return ;
                    }
                    if (item.chapterIndex == chapterIndex) {
                        PageItem adPage = buildAdItem(item, chapterIndex);

                        displayList.add(pageIndex, adPage);
                        refreshDisplay(false);
                    } else {
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Returns the ad view for an ad page. A convertView tagged with the page's string form is
     * reused. Otherwise, the host builds the view for the chapter's ad slot; it is tagged, cached
     * in AdCache under the page, detached from any non-AdapterView parent, and loaded with an ad.
     */
    public final View getAdView(View oldView, ViewGroup parent,
                                PageItem item) {
        ReaderPresenter activeWidget = (ReaderPresenter) AppState.instance;
        BookHelper bridge = ReaderManager.getInstance(
                parent.getContext()).readerCallback;

        if ((oldView == null)
                || !item.toString().equals(oldView.getTag())) {
            ModelManager pageManager = getPageManager();
            if (bridge != null && pageManager != null
                    && item != null) {
                ReaderUtility
                        .setBridgeValue("setCurPageId",
                                item.toString());

                oldView = bridge.requestAdView("get_ad_view",
                        ReaderUtility.getAdSlotParam(
                                item.chapterIndex),
                        item.toString());

                oldView.setTag(item.toString());

                LruCache<PageItem, View> cache = AdCache.getInstance().cache;
                if (cache != null) {
                    cache.put(item, oldView);
                }

                ViewGroup viewGroup = (ViewGroup) oldView.getParent();

                if (viewGroup != null && !(viewGroup instanceof AdapterView)) {
                    ReaderLog.debugWithTag("adinside",
                            "removeView convertView = "
                                    + oldView);
                    viewGroup = (ViewGroup) oldView
                            .getParent();
                    viewGroup.removeView(oldView);
                }

                if (oldView instanceof ViewGroup) {
                    ((ViewGroup) oldView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }

                // The following item is read through currentPosition, which getView sets just
                // before calling this method.
                int position = currentPosition;
                PageItem nextItem = null;
                boolean adVisible = true;

                nextItem = getItem(position + 1);
                // With auto page turning on, turning stops for chapters that show no ad. It starts
                // when this ad is the chapter's last item, meaning the next item is missing or in
                // a later chapter.
                if (AutoPageTurner.interval > 0) {
                    int showChapterIndex = item.chapterIndex;
                    if ((!AutoPageTurner.shouldShowAd(showChapterIndex))) {
                        AutoPageTurner.turning = false;
                    } else if ((nextItem == null)
                            || (nextItem.chapterIndex > showChapterIndex)) {
                        AutoPageTurner.turning = true;
                    }
                }

                View adContainer = oldView.findViewWithTag("ad_view_container");

                BookInfo bookHelper = ReaderUtility.getReaderLayout();

                // The ad request carries the book, chapter, source and total read time, plus
                // extras that turn off the feed and pass the reward-video switch. The container is
                // emptied first. The ad is loaded and shown only when adVisible holds; with a
                // provider present, AdPolicy.isPaidChapter decides it, and without one it stays
                // true.
                AdManager2 adController = ReaderHelper2.speechState;
                if (adController != null) {
                    AdRequest request = new AdRequest();
                    request.setBookId(bookHelper.bookId);
                    request.setChapterIdentity(bookHelper.chapterId);
                    request.setSource(bookHelper.source);
                    request.setReadTime(ReaderUtility.getTotalReadTime());
                    Map map = ReaderUtility.getExtraParams();

                    if (map != null) {
                        map.put("isShowFeed", "false");
                        map.put(
                                "isShowRVAd",
                                "" + RewardVideoManager.getInstance().isRewardVideoEnabled());
                        request.setExtras((map));
                    }

                    if (adContainer instanceof ViewGroup) {
                        ViewGroup adGroup = (ViewGroup) adContainer;
                        adGroup.removeAllViews();

                        AdProvider readerCallback = AdManager2.provider;

                        if (readerCallback != null) {
                            String key = StringUtils3.formatKey(item.chapterIndex, "");

                            NovelCoreReaderManagerCallbackImpl hostAvailable = (NovelCoreReaderManagerCallbackImpl) readerCallback;
                            adVisible = AdPolicy.isPaidChapter(key);
                        }
                        if ((adVisible)) {
                            adController.loadAd(adGroup, request);
                            adController.showAd(adGroup);
                        }
                    }
                }
            }
        }

        // Without a bridge, manager or item, an empty layout stands in, and clicking it is handled
        // by ItemClickListener2.
        if (oldView == null) {
            oldView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.bdreader_chapter_empty_layout, null, false);
            if (activeWidget != null) {
                oldView.setOnClickListener(new ItemClickListener2(this, activeWidget, item));
                oldView.setBackgroundColor(activeWidget.getBackgroundColor());
            }
        }

        ReaderLog.debugWithTag("adinside", "return convertView = "
                + oldView);
        return oldView;
    }

    /**
     * Builds or reuses the text-page view: a frame holding a cover image, a loading layout and a
     * hidden error layout, tied together by an EmptyStateViews holder. A ready bitmap is shown at
     * once and the loading layout hidden. Otherwise, the loading layout shows, pages in ready
     * chapters are pre-rendered, and a 5000 ms timeout is posted.
     */
    public final View getLoadingPageView(View oldView, ViewGroup parent,
                                         PageItem item, int type,
                                         PageItem[] infors) {
        ReaderPresenter activeWidget = (ReaderPresenter) AppState.instance;
        currentEmptyLayout = null;
        EmptyStateViews viewHolder = null;

        if (oldView != null && oldView.getTag() instanceof EmptyStateViews) {
            viewHolder = (EmptyStateViews) oldView.getTag();
        } else {
            oldView = new FrameLayout(parent.getContext());
            ImageView coverImage = new ImageView(parent.getContext());
            coverImage.setScaleType(ImageView.ScaleType.FIT_START);
            ((FrameLayout) oldView).addView(coverImage,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

            LinearLayout loadingLayout = (LinearLayout) LayoutInflater
                    .from(parent.getContext())
                    .inflate(
                            R.layout.bdreader_main_loading_layout,
                            null, false);
            LinearLayout errorLayout = (LinearLayout) LayoutInflater
                    .from(parent.getContext())
                    .inflate(
                            R.layout.bdreader_chapter_data_error_layout,
                            null, false);
            errorLayout.setVisibility(View.GONE);

            TextView reloadBtn = (TextView) errorLayout
                    .findViewById(R.id.error_btn_reload);

            if (activeWidget != null) {
                coverImage.setBackgroundColor(activeWidget
                        .getBackgroundColor());
                loadingLayout.setBackgroundColor(activeWidget
                        .getBackgroundColor());
                errorLayout.setBackgroundColor(activeWidget
                        .getBackgroundColor());
            }

            ((FrameLayout) oldView).addView(loadingLayout,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

            ((FrameLayout) oldView).addView(errorLayout,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

            viewHolder = new EmptyStateViews(this);
            viewHolder.cover = coverImage;
            viewHolder.contentLayout = loadingLayout;
            viewHolder.actionLayout = errorLayout;
            viewHolder.titleView = reloadBtn;

            View closeTxt = loadingLayout.findViewById(R.id.close);
            closeTxt.setVisibility(View.VISIBLE);
            closeTxt.setOnClickListener(new LoadingCloseListener(this, viewHolder, parent));

            reloadBtn.setOnClickListener(
                    new RefreshClickListener(this, viewHolder, activeWidget, item, parent));

            ((FrameLayout) oldView).setTag(viewHolder);
        }
        // The previous timeout is removed before a new one is created. A page that already has a
        // ready bitmap gets no timeout at all.
        if (loadingTimeoutTask != null) {
            parent.removeCallbacks(loadingTimeoutTask);
        }
        loadingTimeoutTask = new LoadingTimeoutTask(this, viewHolder, parent);
        parent.removeCallbacks(loadingTimeoutTask);
        viewHolder.actionLayout
                .setVisibility(View.GONE);

        this.loadingVisible = false;
        if (chapterIndexList == null) {
            chapterIndexList = new CopyOnWriteArrayList<>();
        }

        // A page counts as drawn only when its position maps to ready in pageStates; the bitmap is
        // then read from bitmapCache under the same key.
        if ((item != null)
                && bitmapCache != null
                && this.pageStates != null
                && pageStates.get(item.position) == PageState.ready) {
            viewHolder.cover.setImageBitmap(
                    bitmapCache.get(item.position));
            viewHolder.contentLayout
                    .setVisibility(View.GONE);

            this.canShowAd = false;

        } else {
            if (activeWidget != null) {
                viewHolder.contentLayout.setBackgroundColor(activeWidget.getBackgroundColor());
            }
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            this.canShowAd = true;
            if (type == 5 && activeWidget != null && item != null) {
                activeWidget.requestChapterContent(item.chapterIndex);
            }

            if (this.pageStates == null) {
                this.pageStates = new ConcurrentHashMap<>();
            }

            // The page and its neighbours are drawn only if they are not ready yet and their
            // chapter is in readyIndexList. Pages of chapters that are still loading are left
            // alone.
            for (int m = 0; m < infors.length; m++) {
                if ((infors[m] != null)
                        && (pageStates.get(infors[m].position) != PageState.ready)
                        && (readyIndexList.contains(infors[m].chapterIndex))) {
                    drawPageBitmap(infors[m]);
                }
            }
            parent.postDelayed(loadingTimeoutTask, 5000L);
        }

        return oldView;
    }

    /**
     * 加载页未显示时上报加载页展示统计
     */
    public static void showLoadingIfNeeded(ShiftPageAdapter pageAdapter) {
        if (!pageAdapter.loadingVisible) {
            ReaderHelper2.reportGidCidStat("", "show", "reader_loading",
                    "reader_loading_page", "");
        }
    }

    /**
     * The static members from here to getReaderCallback read or replace adapter fields, or call a
     * method, for code that holds an adapter reference. Each setter returns the value it stored.
     */
    public static boolean checkLastPageWithAd(ShiftPageAdapter adapter,
                                              PageItem pageItem) {
        return adapter.isLastPageWithAd(pageItem);
    }

    public static ConcurrentHashMap setPageStates(ShiftPageAdapter adapter,
                                                  ConcurrentHashMap states) {
        adapter.pageStates = states;
        return states;
    }

    public static int getPageWidth(ShiftPageAdapter adapter) {
        return adapter.pageWidth;
    }

    public static ConcurrentHashMap getBitmapCache(ShiftPageAdapter adapter) {
        return adapter.bitmapCache;
    }

    public static CopyOnWriteArrayList setPageItems(ShiftPageAdapter adapter,
                                                    CopyOnWriteArrayList objAdapterPageItems) {
        adapter.pageItems = objAdapterPageItems;
        return objAdapterPageItems;

    }

    public static boolean setCanShowAd(ShiftPageAdapter adapter,
                                       boolean canShowAd) {
        adapter.canShowAd = canShowAd;
        return canShowAd;
    }

    public static RelativeLayout getEmptyLayout(ShiftPageAdapter adapter) {
        return adapter.currentEmptyLayout;
    }

    public static Object getItemLock(ShiftPageAdapter adapter) {
        return adapter.itemLock;
    }

    public static boolean setLoadingVisible(
            ShiftPageAdapter shiftPageViewController,
            boolean adVisible) {
        shiftPageViewController.loadingVisible = adVisible;
        return adVisible;
    }

    public static String getChapterId(
            ShiftPageAdapter adapter) {
        return adapter.currentChapterId;
    }

    public static ConcurrentHashMap getIndexMap(ShiftPageAdapter adapter) {
        return adapter.indexMap;
    }

    public static CopyOnWriteArrayList getPageItems(ShiftPageAdapter adapter) {
        return adapter.pageItems;
    }


    public static void drawPage(ShiftPageAdapter adapter,
                                PageItem item) {
        adapter.drawPageBitmap(item);
    }

    public static Handler getHandler(ShiftPageAdapter adapter) {
        return adapter.uiHandler;
    }

    public static int getCurrentChapterIndex(ShiftPageAdapter adapter) {
        return adapter.currentChapterIndex;
    }

    public static boolean isCanShowAd(ShiftPageAdapter adapter) {
        return adapter.canShowAd;
    }

    public static long setLastLoadTime(ShiftPageAdapter shiftPageViewController,
                                       long currentTimeMillis) {
        shiftPageViewController.lastLoadTime = currentTimeMillis;
        return currentTimeMillis;
    }

    public static RelativeLayout setEmptyLayout(ShiftPageAdapter shiftPageViewController,
                                                RelativeLayout emptyLayout) {
        shiftPageViewController.currentEmptyLayout = emptyLayout;
        return emptyLayout;
    }

    public static ConcurrentHashMap getPageStates(ShiftPageAdapter shiftPageViewController) {
        return shiftPageViewController.pageStates;
    }

    public static ConcurrentHashMap setBitmapCache(ShiftPageAdapter adapter,
                                                   ConcurrentHashMap bitmapCache) {
        adapter.bitmapCache = bitmapCache;
        return bitmapCache;
    }

    public static int getCurrentPosition(ShiftPageAdapter adapter) {
        return adapter.currentPosition;
    }

    public static int getPageHeight(ShiftPageAdapter adapter) {
        return adapter.pageHeight;
    }

    public static void triggerJump(ShiftPageAdapter adapter) {
        adapter.performJump();
    }

    public static ShiftPageViewController getReaderCallback(ShiftPageAdapter adapter) {
        return adapter.readerCallback;
    }

    /**
     * Draws the page at a list position. Positions outside the list give null from getItem and are
     * ignored.
     */
    public void loadItemAt(int position) {
        PageItem item = getItem(position);
        if (item != null) {
            drawPageBitmap(item);
        }
    }

    /**
     * Checked under itemLock, so the answer is consistent with getItem on the same lock.
     */
    public boolean isDataEmpty() {
        synchronized (itemLock) {
            return pageItems == null || getCount() == 0;
        }
    }

    /**
     * Takes a snapshot of displayList, so later edits do not change what is posted. It rebuilds
     * readyIndexList with the chapter of every attached page, one entry per page, and posts a
     * ChapterListUpdater with the snapshot and flag to the UI thread. With no reader activity,
     * readyIndexList is still rebuilt but nothing is posted.
     */
    public final void refreshDisplay(boolean b2) {
        CopyOnWriteArrayList<PageItem> list = (CopyOnWriteArrayList) displayList.clone();
        if (readyIndexList == null) {
            readyIndexList = new CopyOnWriteArrayList<>();
        }
        readyIndexList.clear();

        for (PageItem item : list) {
            if (item.position.isDetached()) continue;
            readyIndexList.add(item.chapterIndex);
        }

        FBReader activity = ReaderUtility.getReader();
        if ((activity != null)) {
            activity.runOnUiThread(new ChapterListUpdater(this, list, b2));
        }
    }

    /**
     * Stops, interrupts and drops the loader thread, then marks the adapter released; startLoader
     * clears the mark. Calling it without a thread only sets the flag.
     */
    public void release() {
        if (loaderThread != null) {
            loaderThread.stopLoading();
            loaderThread.interrupt();
            loaderThread = null;
        }
        released = true;
    }

    /**
     * Under itemLock, draws each given page. It then drops every cached bitmap and state whose key
     * is not the very position object of one of the given pages. For example, passing the current
     * page and its two neighbours keeps only their entries. Keys are compared by identity, not by
     * equals.
     */
    public void recycleItems(PageItem[] recycleItems) {

        synchronized (itemLock) {
            for (PageItem out : recycleItems) {
                if (out != null) {
                    drawPageBitmap(out);
                }
            }

            ReaderLog.debugWithTag(LOG_TAG_SHIFT_PAGE_VIEW,
                    "synchronized start -- recycle()");

            if ((pageStates != null) && (bitmapCache != null)) {
                Set<TextCursor> keySet = ((AbstractMap<TextCursor, PageState>) pageStates).keySet();
                boolean loadKey = true;
                Iterator<TextCursor> iterator = keySet.iterator();
                while (iterator.hasNext()) {
                    TextCursor objPagePosition = iterator.next();
                    loadKey = false;
                    PageItem[] items = recycleItems;
                    int length = recycleItems.length;

                    for (int index = 0; index < length; ++index) {
                        PageItem recycle = items[index];
                        if (recycle != null && recycle.position == objPagePosition) {
                            loadKey = true;
                            break;
                        }
                    }

                    if (!loadKey) {
                        pageStates.remove(objPagePosition);
                        bitmapCache.remove(objPagePosition);
                    }

                    loadKey = false;
                }

                System.gc();
            }

            ReaderLog.debugWithTag(LOG_TAG_SHIFT_PAGE_VIEW,
                    "synchronized end -- recycle()");
        }
    }

    /**
     * Posts a RecycleTask to the UI thread, or does nothing when there is no reader activity.
     */
    public void refreshOnUiThread() {
        FBReader activity = ReaderUtility.getReader();

        if ((activity != null)) {
            activity.runOnUiThread(new RecycleTask(this));
        }
    }

    /**
     * Scrolls now when indexMap knows the key's list index. Otherwise the key replaces any earlier
     * pending jump, so addPage can hold back refreshes and performJump can resolve it later.
     */
    public void jumpToKey(String key) {
        if (indexMap.get(key) != null) {
            int index = indexMap.get(key);
            readerCallback.scrollToItem(index);
            ReaderLog.debugWithTag(LOG_TAG_SHIFT_PAGE_VIEW,
                    "setJumpChapterIndex jump to " + key + "position in list" + index);
        } else {
            jumpKeys.clear();
            jumpKeys.put(key, true);
        }
    }


    /**
     * Adds a data-failure page once per chapter. The chapter is queued only after addPage, so this
     * call does not run addPage's purge of failed chapters; a later addPage for the chapter does,
     * replacing the failure page.
     */
    public final void markDataFailed(PageItem item, int chapterIndex) {
        if (!dataFailedQueue.contains(item.chapterIndex)) {
            item.type = ChapterComponent.Failed_Data;
            addPage(item, false, chapterIndex);
            dataFailedQueue.add(item.chapterIndex);
        }
    }

    /**
     * 只接受当前章节及其前后相邻章节的数据
     */
    public boolean isChapterInRange(int chapterIndex) {
        // With current chapter c, taken from the controller's page index when a controller exists,
        // chapters c and c + 1 are accepted. Chapter c - 1 is accepted only when it equals
        // pendingChapterIndex, and every other chapter is rejected. For example, with c = 5,
        // chapters 5 and 6 pass, 4 passes only if 4 is pending, and 3 and 7 are logged and
        // rejected.
        int currentChapterIndex = this.currentChapterIndex;
        ShiftPageViewController readerCallback = this.readerCallback;
        if (readerCallback != null) {
            currentChapterIndex = readerCallback.getCurrentPageIndex();
        }

        if (chapterIndex != currentChapterIndex && chapterIndex != currentChapterIndex + 1) {
            int previousChapterIndex = currentChapterIndex - 1;
            if (chapterIndex >= previousChapterIndex
                    && (chapterIndex != previousChapterIndex
                            || chapterIndex == ShiftPageViewController.pendingChapterIndex)
                    && chapterIndex <= currentChapterIndex + 1) {
                int pendingChapterIndex = ShiftPageViewController.pendingChapterIndex;
                if (pendingChapterIndex == -1 || chapterIndex == pendingChapterIndex) {
                    return true;
                }
            }

            ReaderLog.debugWithTag("pagescroll",
                    "add fail, abort former chapter data:"
                            + chapterIndex
                            + "currentChapterIndex :" + currentChapterIndex);
            return false;
        }
        return true;
    }


    /**
     * A strict ordering: lower chapter first, then an earlier text position. Two pages at the same
     * position are ordered neither way, which is what lets addPage reject duplicates.
     */
    public boolean isOrderedBefore(PageItem first, PageItem second) {
        int firstChapter = first.chapterIndex;
        TextCursor firstRole = first.position;

        int secondChapter = second.chapterIndex;
        TextCursor secondRole = second.position;

        if (firstChapter < secondChapter) {
            return true;
        } else if (firstChapter > secondChapter) {
            return false;
        } else {
            return !firstRole.isAtOrAfter(secondRole);
        }
    }

    /**
     * Hands an ad view and its page to a ViewPostTask on the UI thread, or does nothing without a
     * reader activity.
     */
    public void postAdView(PageItem item, View adview) {
        FBReader activity = ReaderUtility.getReader();
        if ((activity != null)) {
            activity.runOnUiThread(new ViewPostTask(this, adview, item));
        }
    }

    @Override
    public int getCount() {
        synchronized (itemLock) {
            return (pageItems != null) ? pageItems.size() : 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Ad, book-tail and comment pages map directly to types 6, 7 and 8. Other pages take the
     * chapter's load failure, or EMPTY when the item or manager is missing, and map it by position
     * in the enum: 2 gives 5, 3 to 5 give 4, 6 gives 3, 7 gives 1, 8 gives 2, and the rest give 0.
     * Reordering that enum changes these mappings.
     */
    @Override
    public int getItemViewType(int position) {
        PageItem item = getItem(position);
        ModelManager pageChapterManager = getPageManager();

        LoadFailure orientation = LoadFailure.EMPTY;

        if (item != null && pageChapterManager != null) {
            orientation = pageChapterManager.getLoadFailure(item.chapterIndex);
        }

        if (item != null && item.type == ChapterComponent.AD) {
            return 6;
        } else if (item != null && item.type == ChapterComponent.BOOK_TAIL_THANKS) {
            return 7;
        } else if (item != null && item.type == ChapterComponent.CHAPTER_END_COMMENT) {
            return 8;
        } else {
            // 按加载状态的枚举序号映射视图类型
            switch (orientation.ordinal()) {
                case 2:
                    return 5;
                case 3:
                case 4:
                case 5:
                    return 4;
                case 6:
                    return 3;
                case 7:
                    return 1;
                case 8:
                    return 2;
                default:
                    return 0;
            }
        }
    }

    /**
     * Covers view types 0 to 8 as returned by getItemViewType.
     */
    @Override
    public int getViewTypeCount() {
        return 9;
    }


    /**
     * Creates and starts a loader thread only when the display is ready and none exists. It clears
     * the released flag only when the display is ready.
     */
    public void startLoader() {
        if (!ShiftPageViewController.isDisplayReady()) {
            return;
        }
        if (loaderThread == null) {
            loaderThread = new PageLoaderThread(this);
            loaderThread.start();
        }

        released = false;
    }

    /**
     * Returns null for a missing list or an out-of-range position, so callers probe neighbours
     * without bounds checks.
     */
    @Override
    public PageItem getItem(int position) {
        synchronized (itemLock) {
            if (pageItems == null) {
                return null;
            } else if (position >= 0 && position < getCount()) {
                return pageItems.get(position);
            } else {
                return null;
            }
        }
    }

    /**
     * The first chapter in chapterIndexList, which holds the forced placeholder chapter, or -1
     * when the list is missing or empty.
     */
    public int getFirstChapterIndex() {
        CopyOnWriteArrayList<Integer> chapterIndexList = this.chapterIndexList;
        return chapterIndexList != null && chapterIndexList.size() != 0 ? chapterIndexList.get(0) : -1;
    }

    /**
     * Ignores non-positive or unchanged sizes. Bitmaps already in bitmapCache keep the size they
     * were drawn at.
     */
    public void setPageSize(int width, int height) {
        ReaderLog.debugWithTag("ZLTextPageAdapter", "width: " + width + " height: " + height);
        if (width > 0 && height > 0 && (this.pageWidth != width || this.pageHeight != height)) {
            this.pageWidth = width;
            this.pageHeight = height;
        }
    }

    /**
     * Empties and releases the adapter's state. The caches, chapter lists and failure queues are
     * set to null, not just emptied, while displayList, pageItems and indexMap are only emptied
     * under itemLock, and the list is notified. Handler messages 0 and 1 are removed, and the
     * loader is released if it is not already.
     */
    public void clearAll() {
        if (bitmapCache != null) {
            bitmapCache.clear();
            bitmapCache = null;
        }
        if (pageStates != null) {
            pageStates.clear();
            pageStates = null;
        }

        if (chapterIndexList != null) {
            chapterIndexList.clear();
            chapterIndexList = null;
        }

        if (readyIndexList != null) {
            readyIndexList.clear();
            readyIndexList = null;
        }

        synchronized (itemLock) {
            if (displayList != null) {
                displayList.clear();
            }
            if (pageItems != null) {
                pageItems.clear();
                notifyDataSetChanged();
            }
            if (indexMap != null) {
                indexMap.clear();
            }
        }

        if (payFailedQueue != null) {
            payFailedQueue.clear();
            payFailedQueue = null;
        }

        if (dataFailedQueue != null) {
            dataFailedQueue.clear();
            dataFailedQueue = null;
        }

        if (uiHandler != null) {
            uiHandler.removeMessages(0);
            uiHandler.removeMessages(1);
        }
        if (currentEmptyLayout != null) {
            currentEmptyLayout = null;
        }
        if (!released) {
            release();
        }
    }

    public void reset(int arg0, String arg1) {
    }

    public void setCurrentIndex(int arg0) {
    }

    public void showAdOnPage(reader.model.PageItem arg0, android.view.View arg1) {
    }

    public boolean requesting;
    public boolean refreshing;
    /** The chapter waiting to be shown (-1 for none). */
    public int getPendingChapterIndex() {
        return ShiftPageViewController.pendingChapterIndex;
    }

    public boolean hasPendingPayment() {
        return false;
    }

    /**
     * Returns the same object as getItemLock, so code locking on either one is serialized with
     * getCount and getItem.
     */
    public static Object getLock(com.lanmelor.ShiftPageAdapter arg0) {
        return getItemLock(arg0);
    }

    public void notifyChanged(boolean arg0) {
    }

    public void refreshData(boolean arg0) {
    }

    public void setAdPosition(int arg0) {
    }

    /**
     * Unlike the other constructor, this leaves the handler, the controller, the caches and the
     * queues null and does not start the loader.
     */
    public ShiftPageAdapter() {
    }
}
