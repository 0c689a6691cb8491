/*
 * Starts loading the next or previous chapter into the reader list. loadMore and loadUp each drop
 * calls made within 100 ms of the last accepted one, and clear a loading flag that has been set
 * for more than 5 seconds. They then pick a chapter index from the adapter's last or first page
 * and apply the checks for hijacked books. Finally they mark the reader view as loading, record
 * the start time and call loadChapter with a callback. Both cast this to PageLoadScrollListener,
 * so only that subclass can call them. The loading flags and start times are kept on the reader
 * view, not here.
 */
package app.reader.list;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderView;
import com.lanmelor.Chapter;
import com.lanmelor.ChapterLoadCallback2;
import com.lanmelor.ChapterUtils;
import com.lanmelor.LoadMoreCallback;
import com.lanmelor.ModelManager;
import com.lanmelor.PirateBookLoader;
import com.lanmelor.ReaderLog;
import com.lanmelor.ReaderUtility;
import com.lanmelor.StringUtils3;
import com.lanmelor.TextModelList;

import app.ad.model2.BookInfo;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public boolean enabled;
    /**
     * Time of the last accepted loadMore call, used to drop calls less than 100 ms later; volatile
     * so a write from one thread is seen by others.
     */
    public volatile long lastLoadMoreTime;
    public volatile long lastLoadUpTime;

    public EndlessScrollListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
        // Only logs the new state together with the current scroll offset and translation; no
        // loading starts from here.
        final int scrollY = recyclerView.getScrollY();
        final float translationY = recyclerView.getTranslationY();
        ReaderLog.debugWithTag("EndlessScrollListener", StringUtils3.buildMessage("onScrollStateChanged",
                newState, "-").append(scrollY).append("-").append(translationY).toString());
    }

    public void loadMore() {
        // A call 60 ms after the last accepted one fails the 100 ms check and returns without
        // changing any state.
        if (System.currentTimeMillis() - lastLoadMoreTime < 100L) {
            return;
        }
        ReaderLog.debugWithTag("EndlessScrollListener", "onLoadMore");
        lastLoadMoreTime = System.currentTimeMillis();
        PageLoadScrollListener pageListener = (PageLoadScrollListener) this;
        final long curIntervalInMs = System.currentTimeMillis() - LiteReaderView.getLoadMoreStartTime(pageListener.readerView);
        // A loading flag older than 5 seconds is treated as stale and cleared, so a flag that
        // stays set cannot block further loads for longer than that.
        if (curIntervalInMs > 5000) {
            LiteReaderView.setLoadingMore(pageListener.readerView, false);
        }
        if (LiteReaderView.isLoadingMore(pageListener.readerView)) {
            // still loading chapters
            return;
        }
        LiteReaderRcvAdapter liteAdapter = LiteReaderView.getLiteAdapter(pageListener.readerView);
        // With no pages, nextIdx stays 0. Otherwise it is one past the chapter of the last page,
        // and it becomes -1 when that runs past the chapter list or no list is loaded. For
        // example, a last page in chapter 9 of 10 chapters gives 10, which exceeds 9, so the
        // result is -1.
        int nextIdx = 0;
        if (liteAdapter.items != null && liteAdapter.items.size() != 0) {
            nextIdx = liteAdapter.items.get(liteAdapter.items.size() - 1).chapterIndex + 1;
            PirateBookLoader loader = PirateBookLoader.getInstance();
            ModelManager modelManager = loader.modelManager;
            TextModelList models = modelManager != null ? modelManager.textModelList : null;
            if (models == null || nextIdx > models.chapters.size() - 1) {
                // on the last chapter
                nextIdx = -1;
            }
        }
        LiteReaderActivity activity = ReaderUtility.getLiteActivity();
        if (activity == null) {
            return;
        }
        BookInfo bookInfo = activity.getBookInfo();
        if (bookInfo == null) {
            return;
        }
        // false: skip loading and only notify the deferred load
        boolean canLoad = true;
        // For hijacked books the check uses the chapter just before nextIdx, the one at the list's
        // end. If that chapter has no cid but has a url, the method returns, unless the network is
        // up and the view asks to defer. In that case it falls through to the deferred notice.
        // With no cid and no network it returns.
        if (bookInfo.hijacked) {
            Chapter chapter = ReaderUtility.getChapterAt(nextIdx - 1);
            if (chapter != null && TextUtils.isEmpty(chapter.cid) && !TextUtils.isEmpty(chapter.url)) {
                boolean isValid = true;
                if (ChapterUtils.isNetworkAvailable(LiteReaderView.getReaderContext(pageListener.readerView)) && pageListener.readerView.shouldDeferHijackLoad()) {
                    isValid = false;
                }
                if (isValid) return;
                canLoad = false;
            } else if (chapter != null && TextUtils.isEmpty(chapter.cid) && !ChapterUtils.isNetworkAvailable(LiteReaderView.getReaderContext(pageListener.readerView))) {
                return;
            }
        }
        // The flag and start time are set before loadChapter, so that later calls return early
        // until the flag is cleared or goes stale after 5 seconds.
        if (canLoad && !pageListener.readerView.shouldDeferLoadMore()) {
            if (nextIdx < 0) {
                ReaderLog.debugWithTag("LiteReaderView", "last chapter already");
                return;
            }
            StringUtils3.logFormatted("loadChapterInfo:", nextIdx, "LiteReaderView");
            LiteReaderView.setLoadingMore(pageListener.readerView, true);
            LiteReaderView.setLoadMoreStartTime(pageListener.readerView, System.currentTimeMillis());
            ReaderLog.debugWithTag("LiteReaderView", "onLoadmore real start");
            LiteReaderView.onLoadMoreStart(pageListener.readerView);
            LiteReaderView.loadChapter(pageListener.readerView, nextIdx, new LoadMoreCallback(pageListener), 1, null);
            return;
        }
        // Reached when canLoad is false or the view defers loading. nextIdx is not checked on this
        // path, so the deferred notice is sent even past the last chapter.
        pageListener.readerView.onLoadMoreDeferred();
    }

    /**
     * Mirrors loadMore for the chapter before the first loaded page. It has its own throttle time,
     * flag and start time, and it also stops when canLoadUp reports false.
     */
    public void loadUp() {
        if (System.currentTimeMillis() - lastLoadUpTime < 100L) {
            return;
        }
        ReaderLog.debugWithTag("EndlessScrollListener", "onLoadUp");
        lastLoadUpTime = System.currentTimeMillis();
        PageLoadScrollListener pageListener = (PageLoadScrollListener) this;
        final long curIntervalInMs = System.currentTimeMillis() - LiteReaderView.getLoadUpStartTime(pageListener.readerView);
        if (curIntervalInMs > 5000) {
            LiteReaderView.setLoadingUp(pageListener.readerView, false);
        }
        if (LiteReaderView.isLoadingUp(pageListener.readerView) || !LiteReaderView.canLoadUp(pageListener.readerView)) {
            // still loading chapters or loading the previous chapter is not allowed
            return;
        }
        LiteReaderRcvAdapter liteAdapter = LiteReaderView.getLiteAdapter(pageListener.readerView);
        int prevIdx;
        // With no pages prevIdx is 0; otherwise it is the first page's chapter minus one, so a
        // first page in chapter 0 gives -1 and nothing is loaded.
        if (liteAdapter.items == null || liteAdapter.items.size() == 0) {
            prevIdx = 0;
        } else {
            prevIdx = liteAdapter.items.get(0).chapterIndex - 1;
        }
        boolean isValid = true;
        Chapter chapter;
        // For hijacked books, a first loaded chapter with an empty url also blocks loading the
        // chapter before it.
        if (ReaderUtility.getLiteActivity().getBookInfo().hijacked && (chapter = ReaderUtility.getChapterAt(prevIdx + 1)) != null && TextUtils.isEmpty(chapter.url)) {
            isValid = false;
        }
        if (!isValid || prevIdx < 0) {
            // no previous chapter to load
            ReaderLog.debugWithTag("LiteReaderView", "first chapter already");
            return;
        }
        StringUtils3.logFormatted("loadChapterInfo:", prevIdx, "LiteReaderView");
        LiteReaderView.setLoadingUp(pageListener.readerView, true);
        LiteReaderView.setLoadUpStartTime(pageListener.readerView, System.currentTimeMillis());
        ReaderLog.debugWithTag("LiteReaderView", "onLoadUp real start");
        LiteReaderView.onLoadUpStart(pageListener.readerView);
        LiteReaderView.loadChapter(pageListener.readerView, prevIdx, new ChapterLoadCallback2(pageListener, prevIdx), 2, null);
    }

}
