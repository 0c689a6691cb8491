/*
 * Backs a RecyclerView reader list with one CopyOnWriteArrayList of PageItem, mapping each item's
 * ChapterComponent state to a view type and a holder. Chapter pages, ad pages, recommendation
 * blocks, an operate banner and the top and bottom loading rows all share that list, and
 * findInsertIndex relies on it being kept in PageItem.isBefore order. Most changes are not applied
 * in place: insertItem, setItems, refreshItems, insertChapters, the loading helpers and the
 * refresh helpers wrap the work in task objects and hand them to UiScheduler.post, so positions
 * are worked out against the list as it stands when the caller runs. removeChapterPlaceholders is
 * the exception, editing items and notifying removals directly. Ad and recommendation placement
 * read the pirated-website experiment flag from PirateBookLoader, which turns ads off and changes
 * recommendation tags.
 */
package app.reader.list;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;
import com.lanmelor.RemoveItemTask;
import com.lanmelor.BannerPageListener;
import com.lanmelor.ReaderUtility;
import com.lanmelor.ItemChangeNotifier;
import com.lanmelor.StringUtils3;
import com.lanmelor.ListInsertTask;
import com.lanmelor.Chapter;
import com.lanmelor.AdapterRefreshTask;
import com.lanmelor.ChapterEntry;
import com.lanmelor.PiratedChapterExtraCallback;
import com.lanmelor.PirateBookLoader;
import com.lanmelor.ReaderLog;
import com.lanmelor.ReaderHelper2;
import com.lanmelor.AdapterRefreshTask2;
import com.lanmelor.AddItemRunnable;
import com.lanmelor.SetItemsTask;
import com.lanmelor.ListRefreshTask;
import com.lanmelor.EmptyMarker6;
import com.lanmelor.RecommendRefresher;
import com.lanmelor.RemoveItemTask2;
import com.lanmelor.UiScheduler;
import com.lanmelor.ErrorPageRetryHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.reader.list.holder.AdTextViewHolder;
import app.reader.list.holder.AdViewHolder;
import app.reader.list.holder.BaseViewHolder;
import app.reader.list.holder.BookRecommendViewHolder;
import app.reader.list.holder.ErrorViewHolder;
import app.reader.list.holder.LoadingViewHolder;
import app.reader.list.holder.TextPageViewHolder;

import reader.model.PageItem;
import reader.model.ChapterComponent;

/**
 * Shared state: items is read by every lookup and by the RecyclerView callbacks, and the two
 * loading fields hold the single reusable loading rows that updateTopLoading and
 * updateBottomLoading add, flip and remove.
 */
public class LiteReaderRcvAdapter extends RecyclerView.Adapter implements com.lanmelor.EmptyMarker6 {

    /**
     * Handed to each ErrorViewHolder at bind time; when null, the holder keeps whatever
     * retryHandler it already had.
     */
    public ErrorPageRetryHandler errorHandler;
    /**
     * Called back to refresh position 0 after a banner insert and once at the end of each
     * fillAdPages run; both uses check it for null first.
     */
    public com.baidu.searchbox.reader.litereader.view.LiteReaderView.AdPagesListener viewListener;
    public boolean created;

    public boolean loading = false;

    public int recommendBookCount = 3;
    /**
     * Number of chapter recommendation rows insertChapterRecommends adds; the book variant always
     * adds three.
     */
    public int recommendItemCount = 1;

    /**
     * Created on the first add in updateTopLoading and reused afterwards, so add, error and remove
     * all act on the same object.
     */
    public PageItem topLoadingItem;
    public PageItem bottomLoadingItem;

    /**
     * Copy-on-write: for-each loops here iterate a snapshot and cannot throw on concurrent change,
     * but indexed loops re-read size() each pass and may see a different list between calls.
     */
    public CopyOnWriteArrayList<PageItem> items = new CopyOnWriteArrayList<>();

    /**
     * Inserts recommendItemCount BOOKS_RECOMMEND rows at consecutive positions from insertIndex,
     * each copying the middle page's chapterIndex and pageKey. The first row is tagged
     * TOP_CHAPTER, the last BOTTOM_ITEM and rows strictly between MIDDLE_ITEM; with a count of 1
     * the only row is TOP_CHAPTER, with 2 it is TOP_CHAPTER then BOTTOM_ITEM, with 3 TOP_CHAPTER,
     * MIDDLE_ITEM, BOTTOM_ITEM.
     */
    public final void insertChapterRecommends(int insertIndex, PageItem middleChapter) {

        for (int i = 0; i < recommendItemCount; ++i) {
            // Rebuilt every pass because append mutates the buffer; reusing one buffer would chain
            // each suffix onto the earlier tags.
            StringBuffer prefixBuffer = buildPageKeyPrefix(middleChapter);
            int chapterIndex = middleChapter.chapterIndex;
            String pageKey = middleChapter.pageKey;

            PageItem recommend = new PageItem();
            recommend.chapterIndex = chapterIndex;
            recommend.state = ChapterComponent.BOOKS_RECOMMEND;
            recommend.pageKey = pageKey;
            if (i == 0) {
                recommend.tag = prefixBuffer.append("TOP_CHAPTER").toString();
            } else if (i > 0 && recommendItemCount > 2 && i < (recommendItemCount - 1)) {
                recommend.tag = prefixBuffer.append("MIDDLE_ITEM").toString();
            } else if (i == (recommendItemCount - 1)) {
                recommend.tag = prefixBuffer.append("BOTTOM_ITEM").toString();
            }

            // notify is false; insertIndex is bumped so the rows keep their order, which holds as
            // long as each earlier insert lands before the next.
            insertItem(insertIndex, recommend, false);
            insertIndex++;
        }
    }

    /**
     * Adds a three-row book recommendation block after pages of combinedData that sit at the tail
     * of items. A page qualifies only when it is the last item, or second-to-last with an AD item
     * after it; pages elsewhere are skipped.
     */
    public static void insertBookRecommendPages(LiteReaderRcvAdapter adapter, List<PageItem> combinedData, int start) {

        if (adapter.items == null || adapter.items.size() == 0) {
            return;
        }

        // start 0 becomes -1 so combinedData.get(0) is examined; otherwise the first page read is
        // start + 1. Example: start 0 with 4 pages reads pages 0 to 3; start 2 with 5 pages reads
        // pages 3 and 4.
        int startIndex = start;
        if (startIndex == 0) {
            startIndex--;
        }

        for (int i = startIndex; i < combinedData.size() - 1; i++) {
            PageItem page = combinedData.get(i + 1);
            if (page == null){
                continue;
            }

            if(adapter.shouldShowAd(page)) {
                int insertIndex = adapter.findPageIndex(page);

                // The page is the last item, so recommendations go right after it: index 9 of 10
                // items gives 10.
                if (insertIndex >= adapter.items.size() - 1) {
                    insertIndex += 1;
                } else if ((insertIndex + 1) == (adapter.items.size() - 1)) {
                    PageItem lastPage = adapter.items.get(insertIndex + 1);
                    if (lastPage != null && ChapterComponent.AD == lastPage.state) {
                        insertIndex += 2;
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }

                adapter.insertBookRecommends(insertIndex, page);
            }
        }

    }


    /**
     * Builds a new AD item tied to the same chapter, pageKey and extra key as the source; a null
     * source yields an AD item with only its state set.
     */
    public final PageItem copyAsAdPage(PageItem originPage) {
        PageItem page = new PageItem();
        if (originPage != null) {
            page.chapterIndex = originPage.chapterIndex;
            page.pageKey = originPage.pageKey;
            page.extra.setKey(originPage.extra.key);
        }
        page.state = ChapterComponent.AD;
        return page;
    }

    /**
     * Returns a buffer, not a string, so callers append a row suffix. Example: chapter id 123 with
     * the experiment off gives 123--priated--, with it on 123--trans--; a missing chapter or empty
     * id puts NOGID in front instead.
     */
    public final StringBuffer buildPageKeyPrefix(PageItem page) {
        Chapter chapterRef = ReaderUtility.findChapter(page.chapterIndex);
        return new StringBuffer().append(
                (chapterRef == null || TextUtils.isEmpty(chapterRef.chapterId)) ? "NOGID"
                        : chapterRef.chapterId)
                .append("--")
                .append(PirateBookLoader.getInstance().book.getPiratedWebsiteReadExp() ? "trans" : "priated")
                .append("--");
    }

    /**
     * Like insertChapterRecommends but always three rows, tagged TOP_BOOK, MIDDLE_ITEM and
     * BOTTOM_ITEM, whatever recommendItemCount holds.
     */
    public final void insertBookRecommends(int insertIndex, PageItem middleChapter) {
        for (int i = 0; i < 3; ++i) {

            StringBuffer prefixBuffer = buildPageKeyPrefix(middleChapter);
            int chapterIndex = middleChapter.chapterIndex;
            String pageKey = middleChapter.pageKey;
            PageItem recommend = new PageItem();
            recommend.chapterIndex = chapterIndex;
            recommend.state = ChapterComponent.BOOKS_RECOMMEND;
            recommend.pageKey = pageKey;
            if (i == 0) {
                recommend.tag = prefixBuffer.append("TOP_BOOK").toString();
            } else if (i == 1) {
                recommend.tag = prefixBuffer.append("MIDDLE_ITEM").toString();
            } else if (i == 2) {
                recommend.tag = prefixBuffer.append("BOTTOM_ITEM").toString();
            }

            insertItem(insertIndex, recommend, false);
            insertIndex++;
        }
    }

    /**
     * Adds one OPERATE_BANNER item for chapter 0 at position 0 unless an item with the same
     * chapter, pageKey and state is already there, so repeat calls do not stack banners. The view
     * refresh for position 0 is posted only when a banner was inserted and viewListener is set.
     */
    public final void addOperateBanner() {
        PageItem page = new PageItem();
        page.chapterIndex = 0;
        page.state = ChapterComponent.OPERATE_BANNER;
        if (!containsSamePage(page)) {
            insertItem(0, page, false);
            if (viewListener != null) {
                UiScheduler.post(new Runnable() {
                    @Override
                    public void run() {
                        LiteReaderView.updatePage(viewListener.this$0, 0);
                    }
                });
            }
        }
    }

    /**
     * True only when the pirated-website experiment is off, the page itself is Ready and items
     * holds a Ready page of the same chapter; the page need not be in items itself.
     */
    public final boolean shouldShowAd(PageItem page) {
        boolean isExpEnable = PirateBookLoader.getInstance().book.getPiratedWebsiteReadExp();
        if (isExpEnable) {
            return false;
        }

        boolean isPageReady = page.state == ChapterComponent.Ready;
        return isPageReady && containsReadyChapter(page.chapterIndex);
    }

    public boolean isLastPosition(int pos) {
        return items != null && items.size() != 0 && pos == items.size() - 1;
    }

    /**
     * False for a null layout manager or an empty list; otherwise compares the last visible
     * position with the last index.
     */
    public boolean isLastItemVisible(LinearLayoutManager lm) {
        return items != null && items.size() != 0 && lm != null && lm.findLastVisibleItemPosition() == items.size() - 1;
    }

    /**
     * pageKey is compared with TextUtils.equals, so two null keys count as equal; findPageIndex
     * instead requires a non-null key and never matches a null one.
     */
    public final boolean containsSamePage(PageItem chapterData) {
        if (items == null || items.size() == 0 || chapterData == null) {
            return false;
        }

        for (PageItem filterItem : items) {
            if (filterItem.chapterIndex == chapterData.chapterIndex) {
                if (TextUtils.equals(filterItem.pageKey, chapterData.pageKey)) {
                    if (filterItem.state == chapterData.state) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder built in onCreateViewHolder is held as a BaseViewHolder, so this cast holds
        // for holders from this adapter.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        StringUtils3.logInt("onBindViewHolder", position, "LiteReaderRcvAdapter");
        viewHolder.bindData(items.get(position), position);
        // This runs after bindData, so bindData only sees a handler left from an earlier bind.
        if (viewHolder instanceof ErrorViewHolder) {
            if (null != errorHandler) {
                ((ErrorViewHolder) viewHolder).retryHandler = errorHandler;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        StringUtils3.logInt("onCreateViewHolder", viewType, "LiteReaderRcvAdapter");
        created = true;
        // The cases mirror getItemViewType: 2 text page, 3 ad, 5 banner, 6 recommendation, 7
        // loading; 4 and any other value get an ErrorViewHolder built with the experiment flag.
        switch (viewType) {
            case 2:
                holder = new TextPageViewHolder(parent);
                break;
            case 3:
                holder = new AdTextViewHolder(parent);
                break;
            case 5:
                holder = new AdViewHolder(parent);
                break;
            case 6:
                holder = new BookRecommendViewHolder(parent);
                break;
            case 7:
                holder = new LoadingViewHolder(parent);
                break;
            default:
                created = true;
                holder = new ErrorViewHolder(parent, PirateBookLoader.getInstance().book.getPiratedWebsiteReadExp());
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The numbers returned here must stay in step with the switch in onCreateViewHolder.
        PageItem page = items.get(position);
        ReaderLog.info("LiteReaderRcvAdapter", StringUtils3.startBuffer("getItemViewType").append(page.state).append("-").append(page.readType).toString());
        if (page.state == ChapterComponent.Ready) {
            return 2;
        } else if (page.state == ChapterComponent.AD) {
            return 3;
        } else if (page.state == ChapterComponent.OPERATE_BANNER) {
            return 5;
        } else if (page.state == ChapterComponent.BOOKS_RECOMMEND) {
            return 6;
        } else if (page.state == ChapterComponent.LOADING_TOP
                || page.state == ChapterComponent.LOADING_BOTTOM
                || page.state == ChapterComponent.LOADING_BOTTOM_ERROR
                || page.state == ChapterComponent.LOADING_TOP_ERROR) {
            return 7;
        }

        // States not listed above, such as Failed_Data, Empty or UNSHELVE, fall to 4, which
        // onCreateViewHolder turns into an error page.
        return 4;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Index of the first item matching chapterIndex, pageKey and state all at once, or -1 for null
     * input, an empty list or no match. The same chapter and key under another state, such as its
     * AD copy, is a different item here.
     */
    public int findPageIndex(PageItem page) {
        if (page == null) {
            return -1;
        }

        int chapterIndex = page.chapterIndex;
        String pageKey = page.pageKey;
        ChapterComponent state = page.state;

        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                PageItem item = items.get(i);
                if (item != null && item.chapterIndex == chapterIndex) {
                    if (item.pageKey != null && item.pageKey.equals(pageKey)) {
                        if (item.state == state) {
                            return i;
                        }
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Like findPageIndex but ignores state except to skip AD items, which copyAsAdPage gives the
     * same chapter and pageKey as the page they come from.
     */
    public int indexOfPage(int chapterIndex, String pageKey) {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                PageItem readPage = items.get(i);
                if (readPage != null && readPage.chapterIndex == chapterIndex) {
                    if (readPage.pageKey != null && readPage.pageKey.equals(pageKey)) {
                        if (readPage.state != ChapterComponent.AD){
                            return i;
                        }
                    }
                }
            }

        }
        return -1;
    }

    /**
     * Turns the layout manager's last visible position into an item; a null view or a negative or
     * out-of-range position gives null.
     */
    public PageItem getLastVisiblePage(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return null;
        }

        int lastVisiblePosition = ReaderHelper2.getLastVisiblePosition(recyclerView.getLayoutManager());
        if (items != null && items.size() > 0 && lastVisiblePosition >= 0 && lastVisiblePosition < items.size()) {
            return items.get(lastVisiblePosition);
        }
        return null;
    }

    public PageItem getFirstVisiblePage(RecyclerView recyclerView) {

        if (recyclerView == null) {
            return null;
        }

        int firstVisiblePosition = ReaderHelper2.getFirstVisiblePosition(recyclerView.getLayoutManager());
        if (items != null && items.size() > 0 && firstVisiblePosition >= 0 && firstVisiblePosition < items.size()) {
            return items.get(firstVisiblePosition);
        }
        return null;
    }

    /**
     * Hands a PiratedChapterExtraCallback holding this adapter to PirateBookLoader; nothing else
     * happens here.
     */
    public void requestPiratedChapterExtra() {
        PirateBookLoader.getInstance().getPiratedChapterExtra(new PiratedChapterExtraCallback(this));
    }

    /**
     * A null page is dropped. Otherwise the insert is wrapped in AddItemRunnable and posted, so
     * this method never changes items itself.
     */
    public void insertItem(int index, PageItem page, boolean notifyDataChange) {
        if (page != null) {
            UiScheduler.post(new AddItemRunnable(this, page, index, notifyDataChange));
        }
    }

    /**
     * Null or empty input is ignored, so this cannot clear the list; the replacement is posted as
     * SetItemsTask.
     */
    public synchronized void setItems(List<PageItem> pageItems) {
        if (pageItems == null || pageItems.size() == 0) {
            return;
        }

        UiScheduler.post(new SetItemsTask(this, pageItems));
    }

    /**
     * The chapterIndex argument is a position in pageItems, not a chapter number, and out-of-range
     * values return at once. Rows go right after that page in items. If an item follows it, that
     * item must be Ready, and the three-row book block is used only when the page is the last of
     * pageItems and shouldShowAd agrees; otherwise recommendItemCount chapter rows go in. If the
     * page is the last item, book rows are used when shouldShowAd agrees, chapter rows otherwise.
     */
    public final void insertRecommendsAfter(List<PageItem> pageItems, int chapterIndex) {
        if (chapterIndex < 0) {
            return;
        }

        if (chapterIndex >= pageItems.size()) {
            return;
        }

        PageItem middleChapter = pageItems.get(chapterIndex);
        int index = findPageIndex(middleChapter);
        // A page not found gives -1, so insertIndex becomes 0 and the checks below run against the
        // first item. Example: found at 4 of 10 items gives 5, and item 5 must be Ready.
        int insertIndex = index + 1;
        if (insertIndex >= 0 && insertIndex < items.size()) {
            PageItem next = getItemAt(insertIndex);
            if (next == null || next.state != ChapterComponent.Ready) {
                return;
            }
            if (chapterIndex == pageItems.size() - 1) {
                if (shouldShowAd(middleChapter)) {
                    insertBookRecommends(insertIndex, middleChapter);
                    return;
                }
            }
        } else if (insertIndex == items.size()) {
            if (shouldShowAd(middleChapter)) {
                insertBookRecommends(insertIndex, middleChapter);
                return;
            }
        } else {
            return;
        }

        insertChapterRecommends(insertIndex, middleChapter);
    }

    /**
     * Null or empty input is ignored; lastChapter travels with the list into the posted
     * ListInsertTask.
     */
    public void insertChapters(List<PageItem> pageItems, ChapterEntry lastChapter) {
        if (pageItems == null || pageItems.size() == 0) {
            return;
        }

        UiScheduler.post(new ListInsertTask(this, pageItems, lastChapter));
    }

    /**
     * Drives the top loading row through LoadMode: add inserts it at 0 or turns an error row back
     * to loading, error marks it LOADING_TOP_ERROR, remove posts its removal. Nothing happens on
     * an empty list, and error or remove do nothing when the row is not in items.
     */
    public void updateTopLoading(LoadMode mode) {
        if (items == null || items.size() == 0) {
            return;
        }

        Runnable task = null;
        if (mode == LoadMode.add) {
            PageItem firstItem = items.get(0);
            if (topLoadingItem == null) {
                topLoadingItem = new PageItem();
                topLoadingItem.state = ChapterComponent.LOADING_TOP;
            }
            // chapterIndex follows the current first item on every add, even when the row is
            // already present.
            topLoadingItem.chapterIndex = firstItem.chapterIndex;
            if (!items.contains(topLoadingItem)) {
                topLoadingItem.state = ChapterComponent.LOADING_TOP;
                insertItem(0, topLoadingItem, true);
            } else {
                // Already present and still loading: returning here keeps a second add from
                // posting a redundant refresh.
                if (topLoadingItem.state != ChapterComponent.LOADING_TOP_ERROR) {
                    return;
                }
                topLoadingItem.state = ChapterComponent.LOADING_TOP;
                task = new AdapterRefreshTask2(this);
            }
        } else if (mode == LoadMode.error) {
            if (topLoadingItem == null || !items.contains(topLoadingItem)) {
                return;
            }
            topLoadingItem.state = ChapterComponent.LOADING_TOP_ERROR;
            task = new ItemChangeNotifier(this);
        } else if (mode == LoadMode.remove) {
            if (topLoadingItem == null || !items.contains(topLoadingItem)) {
                return;
            }
            task = new RemoveItemTask(this);
        }

        if (task != null) {
            UiScheduler.post(task);
        }
    }

    /**
     * True at the first item of this chapter that is Ready; other states of the chapter do not
     * count.
     */
    public final boolean containsReadyChapter(int chapterIndex) {
        if (items != null && items.size() != 0) {
            for (PageItem item : items) {
                if (item.chapterIndex == chapterIndex && item.state == ChapterComponent.Ready) {
                    ReaderLog.info("LiteReaderRcvAdapter", StringUtils3.startWithInt("containsChapter chapterindex:", chapterIndex, "chapter datastate:").append(item.state).toString());
                    return true;
                }
            }
        }

        return false;
    }

    public void refreshRecommend() {
            UiScheduler.post(new RecommendRefresher(this));
    }


    /**
     * Spreads AD pages through items every refreshPageNum + 1 positions, working outwards from the
     * existing ads: backwards from the first ad and forwards from the last. All of the work runs
     * inside one posted runnable, and viewListener.onAdPagesAdded is posted once at its end.
     */
    public final void fillAdPages(final int refreshPageNum) {

        StringUtils3.logInt("fillAdPage:", refreshPageNum, "LiteReaderRcvAdapter");

        // A value of -1 would make the refreshPageNum + 1 stride zero so the loops below never
        // end; this guard rules that out along with zero and other negatives.
        if (refreshPageNum <= 0) {
            return;
        }

        UiScheduler.post(new Runnable() {
            @Override
            public void run() {
                if (LiteReaderRcvAdapter.this.items == null || LiteReaderRcvAdapter.this.items.size() == 0) {
                    return;
                }

                LiteReaderRcvAdapter adapter = LiteReaderRcvAdapter.this;
                int firstAdPagePos = -1;
                if (!(adapter.items == null || adapter.items.size() == 0)) {
                    int i = 0;
                    while (true) {
                        if (i < adapter.items.size()) {
                            if (adapter.items.get(i).state != ChapterComponent.AD) {
                                i++;

                            } else {
                                firstAdPagePos = i;
                                break; // 找到了，跳出循环
                            }
                        } else {
                            firstAdPagePos = -1; // 没有找到，设置为-1
                            break; // 没有找到，跳出循环
                        }

                    }
                    StringUtils3.logInt("getFirstAdPagePos:", firstAdPagePos, "LiteReaderRcvAdapter");
                }

                adapter = LiteReaderRcvAdapter.this;
                int endAdPagePos = -1;
                if (!(adapter.items == null || adapter.items.size() == 0)) {
                    int i = adapter.items.size() - 1;
                    while (true) {
                        if (i < 0) {
                            break;
                        } else if (adapter.items.get(i).state != ChapterComponent.AD)
                            i--;
                        else {
                            endAdPagePos = i;
                            break; // 找到了，跳出循环
                        }
                    }
                    StringUtils3.logInt("getEndAdPagePos:", endAdPagePos, "LiteReaderRcvAdapter");
                }

                int offset = 0;
                // With no ad in the list both positions become 0: the backward pass is then
                // skipped and the forward pass measures from index 0.
                firstAdPagePos = Math.max(0, firstAdPagePos);
                int startAdPagePos = firstAdPagePos;
                endAdPagePos = Math.max(0, endAdPagePos);
                // The backward pass runs only when more than refreshPageNum items precede the
                // first ad. Example: n = 3 and first ad at 10 gives candidate slots 7 then 3,
                // stopping once the slot falls below 0.
                if (startAdPagePos > refreshPageNum) {
                    int i = startAdPagePos - refreshPageNum;
                    // walk backwards from the first ad page, one ad slot every refreshPageNum + 1 items
                    for (int firstRange = i - offset; firstRange >= 0; offset += refreshPageNum + 1, firstRange = i - offset) {

                        PageItem refPage = null;
                        if (firstRange < LiteReaderRcvAdapter.this.items.size()) {
                            refPage = LiteReaderRcvAdapter.this.items.get(firstRange);
                            // Skips slots within the first refreshPageNum positions when they
                            // belong to chapter 0.
                            if ((refPage.chapterIndex == 0) && (firstRange + 0 < refreshPageNum)) {
                                continue;
                            }
                        } else {
                            continue;
                        }

                        // Counts recommendation rows in the n items from firstRange on and moves
                        // the ad back by that many, keeping it ahead of the block. Example: n = 3,
                        // firstRange 7, items 7 and 8 are recommendations, so the ad goes to 5.
                        int backRecommendSize = 0;
                        for (int j = 0; j < refreshPageNum; j++) {
                            int pos = firstRange + j;
                            if (pos >= 0 && pos < LiteReaderRcvAdapter.this.items.size()) {
                                PageItem item = LiteReaderRcvAdapter.this.items.get(pos);
                                    if (item != null) {
                                        if (item.state == ChapterComponent.BOOKS_RECOMMEND) {
                                            backRecommendSize++;
                                        }
                                    }
                            }
                        }

                        PageItem newPage = copyAsAdPage(refPage);
                        int insertIndex = firstRange - backRecommendSize;
                        int curChapterSize = refPage.chapterIndex;
                        int firstChapterSize = LiteReaderRcvAdapter.this.items.get(0).chapterIndex;
                        // If the shift reached 0 but the page's chapter is later than the first
                        // item's, the ad moves to the first position whose chapter is at least the
                        // page's. Example: chapters 2, 2, 3 with refPage in chapter 3 give index
                        // 2.
                        if (curChapterSize > firstChapterSize && insertIndex == 0) {
                            for (int j = 0; j < LiteReaderRcvAdapter.this.items.size(); j++) {
                                int startChapterIndex = refPage.chapterIndex;
                                int firstPageChapterIndex = LiteReaderRcvAdapter.this.items.get(j).chapterIndex;
                                if (startChapterIndex <= firstPageChapterIndex) {
                                    insertIndex = j;
                                    break;
                                }
                            }
                        }

                        // Drops the ad when more recommendations were counted than firstRange,
                        // e.g. firstRange 1 with two of them gives -1.
                        if (insertIndex >= 0) {
                            StringUtils3.logInt("add adpage firstRange:", firstRange,"LiteReaderRcvAdapter");
                            LiteReaderRcvAdapter.this.insertItem(insertIndex, newPage, true);
                        }
                    }
                }

                // The forward pass runs only when more than refreshPageNum items follow the last
                // ad. Example: n = 3, last ad at 2 and 12 items leave 9 trailing items, so slots 5
                // and 9 are tried and 13 ends the loop.
                if (LiteReaderRcvAdapter.this.items.size() - 1 - endAdPagePos > refreshPageNum) {
                    int offset0 = refreshPageNum;
                    for (int secondRange = endAdPagePos + offset0; secondRange < LiteReaderRcvAdapter.this.items.size(); secondRange += refreshPageNum + 1) {
                        if (secondRange >= 0) {
                            PageItem refPage = LiteReaderRcvAdapter.this.items.get(secondRange);
                            // Counts recommendations in the n items ending at secondRange and
                            // pushes the ad past them; an index equal to items.size() is allowed
                            // as an append.
                            int backRecommendSize = 0;
                            for (int j = 0; j < refreshPageNum; j++) {
                                int pos = secondRange - j;
                                if (pos >= 0 && pos < LiteReaderRcvAdapter.this.items.size()) {
                                    PageItem item = LiteReaderRcvAdapter.this.items.get(pos);
                                    if (item != null) {
                                        if (item.state == ChapterComponent.BOOKS_RECOMMEND) {
                                            backRecommendSize++;
                                        }
                                    }
                                }
                            }
                            PageItem newPage = copyAsAdPage(refPage);
                            int insertIndex = secondRange + backRecommendSize;

                            if (insertIndex <= LiteReaderRcvAdapter.this.items.size()) {
                                StringUtils3.logInt("add adpage secondRange:", secondRange, "LiteReaderRcvAdapter");
                                LiteReaderRcvAdapter.this.insertItem(insertIndex, newPage, true);
                            }
                        }
                    }
                }

                // The listener is notified through a further post, once per run, whether or not
                // any ad was added.
                if (LiteReaderRcvAdapter.this.viewListener != null) {
                    UiScheduler.post(new Runnable() {
                        @Override
                        public void run() {
                            LiteReaderRcvAdapter.this.viewListener.onAdPagesAdded();
                        }
                    });
                }
            }
        });
    }


    /**
     * Mirror of updateTopLoading for the tail row: add appends it without notify, error marks
     * LOADING_BOTTOM_ERROR, remove posts RemoveItemTask2. Unlike the top row, both add-after-error
     * and error post the same AdapterRefreshTask.
     */
    public void updateBottomLoading(LoadMode mode) {
        if (items == null || items.size() == 0) {
            return;
        }

        Runnable task = null;
        if (mode == LoadMode.add) {
            PageItem lastItem = items.get(items.size() - 1);
            if (bottomLoadingItem == null) {
                bottomLoadingItem = new PageItem();
                bottomLoadingItem.state = ChapterComponent.LOADING_BOTTOM;
            }
            // chapterIndex follows the current last item on every add, even when the row is
            // already present.
            bottomLoadingItem.chapterIndex = lastItem.chapterIndex;
            if (!items.contains(bottomLoadingItem)) {
                bottomLoadingItem.state = ChapterComponent.LOADING_BOTTOM;
                insertItem(items.size(), bottomLoadingItem, false);
            } else {
                if (bottomLoadingItem.state != ChapterComponent.LOADING_BOTTOM_ERROR) {
                    return;
                }
                bottomLoadingItem.state = ChapterComponent.LOADING_BOTTOM;
                task = new AdapterRefreshTask(this);
            }
        } else if (mode == LoadMode.error) {
            if (bottomLoadingItem != null && items.contains(bottomLoadingItem)) {
                bottomLoadingItem.state = ChapterComponent.LOADING_BOTTOM_ERROR;
                task = new AdapterRefreshTask(this);
            } else {
                ReaderLog.info("LiteReaderRcvAdapter", "not container bottom loading");
                return;
            }
        } else if (mode == LoadMode.remove) {
            if (bottomLoadingItem != null && items.contains(bottomLoadingItem)) {
                task = new RemoveItemTask2(this);
            } else {
                ReaderLog.info("LiteReaderRcvAdapter","add loading up item, but contained already");
                return;
            }
        }

        if (task != null) {
            UiScheduler.post(task);
        }
    }

    /**
     * The parameter shadows the items field, so the decision uses the given list: shouldShowAd on
     * the item StringUtils3.fromEnd picks with offset 1. Null or empty input gives false.
     */
    public final boolean shouldShowAdForList(List<PageItem> items) {
        if (items != null && items.size() != 0) {
            PageItem item = StringUtils3.fromEnd(items, 1);
            if (item != null) {
                return shouldShowAd(item);
            }
        }
        return false;
    }

    /**
     * Sorted-insert position using PageItem.isBefore. Returns -1 for null input or a page
     * containsSamePage already finds, 0 for an empty list or a page before the first, size() for a
     * page after the last, otherwise the first gap where pre is before the item and the item
     * before next. -1 also comes back when no gap qualifies, for example when isBefore holds in
     * neither direction against a neighbour.
     */
    public final int findInsertIndex(PageItem item) {
        if (item == null) {
            return -1;
        }

        if (containsSamePage(item)) {
            return -1;
        }

        if (items == null || items.size() == 0) {
            return 0;
        }

        if (item.isBefore(items.get(0))) {
            return 0;
        }

        if (items.get(items.size() - 1).isBefore(item)) {
            return items.size();
        }
        for (int i = 0; i < items.size() - 1; i++) {
            PageItem pre = items.get(i);
            PageItem next = items.get(i + 1);

            if (pre.isBefore(item) && item.isBefore(next)) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Looks for a chapter's boundary: an item of chapterIndex followed by an item of chapterIndex
     * + 1 or by the list end. A Ready boundary item is returned; otherwise the nearest earlier
     * Ready item of that chapter. Example: chapters 5, 5, 5, 6 in states Ready, Ready, AD, Ready
     * with chapterIndex 5 stop at index 2, an AD, and return index 1. A chapter followed by a
     * non-consecutive chapter never matches.
     */
    public PageItem findReadyPage(int chapterIndex) {
        if (items == null || chapterIndex < 0 || items.size() == 0) {
            return null;
        }

        for (int i = 0; i < items.size();) {
            PageItem prePage = items.get(i);
            PageItem afterPage = i + 1 < items.size() ? items.get(i + 1) : null;
            if (prePage.chapterIndex == chapterIndex
                    && (afterPage == null || afterPage.chapterIndex == (chapterIndex + 1))) {
                if (prePage.state == ChapterComponent.Ready) {
                    return prePage;
                }

                for (int previ = i - 1; previ >= 0; previ--) {
                    PageItem previousPage = items.get(previ);
                    if (previousPage != null
                            && previousPage.state == ChapterComponent.Ready
                            && previousPage.chapterIndex == chapterIndex) {
                        return previousPage;
                    }
                }
            }

            // When the backward search finds nothing, the scan goes on to look for a later
            // boundary of the same chapter.
            ++i;
        }

        return null;
    }

    /**
     * Chapter 0 must already have a Ready item; then the banner request goes to PirateBookLoader
     * with a BannerPageListener for this adapter.
     */
    public void insertOperateBannerPage() {
        if (!containsReadyChapter(0)) {
            ReaderLog.info("LiteReaderRcvAdapter", "adapterInsertOperateBannerPage but first chapter is not exist");
            return;
        }

        PirateBookLoader.getInstance().getPiratedChapterExtra(new BannerPageListener(this));
    }

    /**
     * Unlike setItems there is no null or empty check here; pageItems goes as-is into the posted
     * ListRefreshTask.
     */
    public synchronized void refreshItems(List<PageItem> pageItems) {
        UiScheduler.post(new ListRefreshTask(this, pageItems));
    }

    /**
     * Bounds-checked read: null for a negative or past-the-end index.
     */
    public PageItem getItemAt(int index) {
        if (items != null && index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }
    /**
     * Returns the position of index within indexesToRemove, or -1 when it is absent or the list is
     * null or empty.
     */
    public final int indexOfValue(List<Integer> indexesToRemove, int index) {
        if (indexesToRemove != null && indexesToRemove.size() != 0) {
            for (int i = 0; i < indexesToRemove.size(); i++) {
                Integer value = indexesToRemove.get(i);
                if (index == value.intValue()) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Removes, directly and with notifyItemRemoved rather than through UiScheduler, two groups:
     * items of chapterIndex in placeholder states (UNSHELVE, CHAPTER_TITLE_HAS_FILTER, AD,
     * OPERATE_BANNER, BOOKS_RECOMMEND, Empty), and items of any chapter in Failed_Data, Empty or a
     * loading state. A negative chapterIndex or an empty list returns at once, so the second group
     * stays too.
     */
    public static void removeChapterPlaceholders(LiteReaderRcvAdapter liteReaderRcvAdapter, int chapterIndex) {
        if (liteReaderRcvAdapter.items == null || liteReaderRcvAdapter.items.size() == 0 || chapterIndex < 0) {
            return ;
        }

        for (int i = 0; i < liteReaderRcvAdapter.items.size();) {
            PageItem item = liteReaderRcvAdapter.items.get(i);
            // after a removal the next item shifts into index i, so it is checked without advancing
            boolean removed = false;
            if (item != null && item.chapterIndex == chapterIndex) {
                ChapterComponent state = item.state;
                if ((state == ChapterComponent.UNSHELVE || state == ChapterComponent.CHAPTER_TITLE_HAS_FILTER || state == ChapterComponent.AD || state == ChapterComponent.OPERATE_BANNER || state == ChapterComponent.BOOKS_RECOMMEND ||  state == ChapterComponent.Empty)) {
                    ReaderLog.info("LiteReaderRcvAdapter", "clearChapterNoContentPage: chapterIndex:" + chapterIndex + "pageIndex:" + i);
                    liteReaderRcvAdapter.items.remove(i);
                    liteReaderRcvAdapter.notifyItemRemoved(i);
                    removed = true;
                }

            }

            // This second check ignores chapterIndex, so it clears failures and loading rows
            // across the whole list; topLoadingItem and bottomLoadingItem keep their objects for a
            // later add.
            if (item != null && !removed) {
                ChapterComponent state = item.state;
                if ((state == ChapterComponent.Failed_Data || state == ChapterComponent.Empty || state == ChapterComponent.LOADING_TOP || state == ChapterComponent.LOADING_BOTTOM || state == ChapterComponent.LOADING_TOP_ERROR || state == ChapterComponent.LOADING_BOTTOM_ERROR)) {
                    liteReaderRcvAdapter.items.remove(i);
                    liteReaderRcvAdapter.notifyItemRemoved(i);
                    removed = true;
                }
            }

            if (!removed) {
                i++;
            }
        }

        return ;
    }
}
