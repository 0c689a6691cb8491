package com.baidu.searchbox.reader.litereader.view;

/**
 * The lite reader's page list view: a frame holding the chapter list, with the paging state the
 * scroll listeners read and set (whether a chapter load is running at either end and since when).
 */
public class LiteReaderView extends android.widget.FrameLayout {
    public LiteReaderView(android.content.Context context) {
        super(context);
        initList();
    }

    public LiteReaderView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        initList();
    }

    /** The page list: one row per text page, loading the next or previous chapter as it scrolls. */
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public app.reader.list.PageLoadScrollListener pageListener;

    private void initList() {
        recyclerView = new androidx.recyclerview.widget.RecyclerView(getContext());
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        liteAdapter = new app.reader.list.LiteReaderRcvAdapter();
        recyclerView.setAdapter(liteAdapter);
        pageListener = new app.reader.list.PageLoadScrollListener(this, false);
        recyclerView.addOnScrollListener(pageListener);
        addView(recyclerView, new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** A next-chapter load is running, and when it started (ms). */
    public boolean loadingMore;
    public long loadMoreStartTime;
    /** A previous-chapter load is running, and when it started (ms). */
    public boolean loadingUp;
    public long loadUpStartTime;
    /** Whether earlier chapters may be loaded above the first one shown. */
    public boolean canLoadUp = true;
    /** A chapter load is running, and the chapter index a failed load is retried at. */
    public boolean loading;
    public int loadIndex = -1;
    /** The page list's adapter (the lite reader's LiteReaderRcvAdapter). */
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> liteAdapter;

    public static boolean isLoadingMore(LiteReaderView view) {
        return view.loadingMore;
    }

    public static void setLoadingMore(LiteReaderView view, boolean loadingMore) {
        view.loadingMore = loadingMore;
    }

    public static long getLoadMoreStartTime(LiteReaderView view) {
        return view.loadMoreStartTime;
    }

    public static void setLoadMoreStartTime(LiteReaderView view, long time) {
        view.loadMoreStartTime = time;
    }

    public static boolean isLoadingUp(LiteReaderView view) {
        return view.loadingUp;
    }

    public static void setLoadingUp(LiteReaderView view, boolean loadingUp) {
        view.loadingUp = loadingUp;
    }

    public static long getLoadUpStartTime(LiteReaderView view) {
        return view.loadUpStartTime;
    }

    public static void setLoadUpStartTime(LiteReaderView view, long time) {
        view.loadUpStartTime = time;
    }

    public static boolean canLoadUp(LiteReaderView view) {
        return view.canLoadUp;
    }

    public static void setLoading(LiteReaderView view, boolean loading) {
        view.loading = loading;
    }

    public static void setLoadIndex(LiteReaderView view, int index) {
        view.loadIndex = index;
    }

    @SuppressWarnings("unchecked")
    public static <T extends androidx.recyclerview.widget.RecyclerView.Adapter> T getLiteAdapter(LiteReaderView view) {
        return (T) view.liteAdapter;
    }

    public static android.content.Context getReaderContext(LiteReaderView view) {
        return view.getContext();
    }

    /** The text page on screen: the first text page from the first visible row on; null when none shows. */
    public reader.model.PageItem getCurrentTextPage() {
        app.reader.list.LiteReaderRcvAdapter adapter = getLiteAdapter(this);
        int first = com.lanmelor.StatisticsTracker.getFirstVisiblePosition(recyclerView.getLayoutManager());
        int last = com.lanmelor.StatisticsTracker.getLastVisiblePosition(recyclerView.getLayoutManager());
        for (int i = first; adapter != null && i >= 0 && i <= last; i++) {
            reader.model.PageItem page = adapter.getItemAt(i);
            if (page != null && page.state == reader.model.ChapterComponent.Ready) {
                return page;
            }
        }
        return null;
    }

    /** The chapter of the text page on screen; -1 when none shows. */
    public int getCurrentTextPageChapterIndex() {
        reader.model.PageItem page = getCurrentTextPage();
        return page != null ? page.chapterIndex : -1;
    }

    /** Set while the reader holds back loading the next chapter (of any book, or of a hijacked one). */
    public boolean deferLoadMore;
    public boolean deferHijackLoad;
    /** A next-chapter load was asked for while deferred. */
    public boolean loadMoreDeferred;

    public boolean shouldDeferLoadMore() {
        return deferLoadMore;
    }

    public boolean shouldDeferHijackLoad() {
        return deferHijackLoad;
    }

    public void onLoadMoreDeferred() {
        loadMoreDeferred = true;
    }

    /** A next-chapter load starts: the list shows its bottom loading item. */
    public static void onLoadMoreStart(LiteReaderView view) {
        view.loadMoreDeferred = false;
        app.reader.list.LiteReaderRcvAdapter adapter = getLiteAdapter(view);
        if (adapter != null) {
            adapter.updateBottomLoading(app.reader.list.LoadMode.add);
        }
    }

    /** A previous-chapter load starts: the list shows its top loading item. */
    public static void onLoadUpStart(LiteReaderView view) {
        app.reader.list.LiteReaderRcvAdapter adapter = getLiteAdapter(view);
        if (adapter != null) {
            adapter.updateTopLoading(app.reader.list.LoadMode.add);
        }
    }

    /**
     * Loads a chapter's text through the book's loader (PirateBookLoader.loadPiratedChapter, whose
     * load modes these are: 1 next chapter, 2 previous, 3 retry), then builds its text pages (from
     * the engine's cache or by laying them out) for the callback (PageRenderCallback).
     */
    public static void loadChapter(LiteReaderView view, int chapterIndex, com.lanmelor.ResultCallback12 callback, int mode, Object extra) {
        final com.lanmelor.PageRenderCallback render = new com.lanmelor.PageRenderCallback(view, chapterIndex, callback);
        com.lanmelor.PirateBookLoader.getInstance().loadPiratedChapter(chapterIndex, new com.lanmelor.ResultCallback6<com.lanmelor.AdInfo4>() {
            @Override
            public void onSuccess(com.lanmelor.AdInfo4 chapter) {
                render.onSuccess(chapter);
            }

            @Override
            public void onError(int code, String message) {
                render.onError(code, message);
            }
        }, mode, (String) extra);
    }

    /** Scrolls the page list to the given item. */
    public static void updatePage(LiteReaderView view, int index) {
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = getLayoutManager(view);
        if (layoutManager != null) {
            layoutManager.scrollToPosition(index);
        }
    }

    public void vcZkZǍvcZkZȗǍ() {
    }

    public void onPageDataReady() {
    }

    public static void invalidatePages(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderView.TitleView getTitleView(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderView.SummaryView getSummaryView(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderView.RootContainer getRootContainer(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return null;
    }

    public static boolean isAdVisible(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return false;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderView.LoadingView getLoadingView(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return null;
    }

    public static Object getCurrentIndex(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return null;
    }

    public void IH1mvƗIH1mvஙƗ(int arg0) {
    }

    public static void setTouchAction(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0, int arg1) {
    }

    public static void setDownX(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0, float arg1) {
    }

    public static void setDownY(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0, float arg1) {
    }

    public static int M2gtođM2gtoঢđ(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return 0;
    }

    public static void IY6o9ƇIY6o9ծƇ(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0, int arg1) {
    }

    public static boolean obmBMƺobmBMٿƺ(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return false;
    }

    public static void DfhPAġDfhPAԝġ(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0, novel.reader.errorpage.ErrorPageView arg1) {
    }

    public static void pug0Rƾpug0R੬ƾ(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
    }

    public static int getPageOffset(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return 0;
    }

    public static boolean isVerticalMode(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return false;
    }

    public static void onVerticalScroll(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
    }

    public static void onHorizontalScroll(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
    }

    public void loadContent(CharSequence arg0) {
    }

    /** Redraws the view. */
    public void refresh() {
        invalidate();
    }

    /** The reader's text line (cleared when the chapter changes) and the view hidden when it is done. */
    public android.widget.TextView textView;
    public android.view.View targetView;
    /** The loading toast shown over the page list while a chapter loads. */
    public com.lanmelor.LoadingToast loadingToast;

    public static android.widget.TextView getTextView(LiteReaderView view) {
        return view.textView;
    }

    public static android.view.View getTargetView(LiteReaderView view) {
        return view.targetView;
    }

    public static com.lanmelor.LoadingToast getLoadingToast(LiteReaderView view) {
        return view.loadingToast;
    }

    public static void setLoadingToast(LiteReaderView view, com.lanmelor.LoadingToast toast) {
        view.loadingToast = toast;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderView.Resolve resolve(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderView.CurrentPageItem getCurrentPageItem(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderView.SelectedPageItem getSelectedPageItem(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderView.CoverImage getCoverImage(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderView.PageProvider getPageProvider(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderView.LoadingListener getLoadingListener(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderView.InputView getInputView(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderView.YAjNQǋyAjNQĬǋ yAjNQǋyAjNQĬǋ(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return null;
    }

    public static boolean tZBK9ĕtZBK9ฤĕ(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return false;
    }

    public static androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return arg0.recyclerView.getLayoutManager();
    }

    public static androidx.recyclerview.widget.RecyclerView.Adapter getAdapter(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return arg0.recyclerView.getAdapter();
    }

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderView.PageFlipper getPageFlipper(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0) {
        return null;
    }

    public static void RrEL3ĵRrEL3ݶĵ(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0, boolean arg1, android.view.MotionEvent arg2) {
    }

    public static void showPage(com.baidu.searchbox.reader.litereader.view.LiteReaderView arg0, Object arg1) {
    }

    public static class CoverImage extends com.lanmelor.CoverImageView {
        public CoverImage(android.content.Context context, android.util.AttributeSet attrs) {
            super(context, attrs);
        }

    }

    public static class CurrentPageItem {
        public static Object index;
    }

    public static class InputView {
        public static void setText(String arg0) {
        }

    }

    public static class LoadingListener {
        public static void onLoadingHidden() {
        }

    }

    public static class LoadingView {
        public static void setLoadingState(int arg0) {
        }

    }

    public static class PageFlipper {
        public static Object pending;
    }

    public static class PageProvider {
        public static Object getPageItem(Object arg0) {
            return null;
        }

    }

    public static class Resolve {
        public static void refresh() {
        }

    }

    public static class RootContainer {
        public static void setBackgroundColor(int arg0) {
        }

    }

    public static class SelectedPageItem {
        public static Object index;
    }

    public static class SummaryView {
        public static void setTextColor(int arg0) {
        }

        public static void setText(String arg0) {
        }

    }

    public static class TitleView {
        public static void setTextColor(int arg0) {
        }

        public static void setText(String arg0) {
        }

    }

    public static class YAjNQǋyAjNQĬǋ {
        public static boolean state;
    }

    /** The view's listener of its page list: told when ad pages were filled in. */
    public static class AdPagesListener {
        public LiteReaderView this$0;

        public void onAdPagesAdded() {
            if (this$0 != null) {
                invalidatePages(this$0);
            }
        }
    }

    public interface e {
    }

    /** Told of the page a selection lands on, or of why it failed. */
    public interface SelectCallback {
        void onPageSelected(int page, int totalPage);

        void onError(int code, String msg);
    }

}
