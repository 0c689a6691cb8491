package com.baidu.searchbox.discovery.novel;

/** Written from its callers. */

public class DiscoveryNovelDetailActivity extends android.app.Activity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRequestPage(this);
        String postData = getIntent().getStringExtra("key_request_postdata");
        if (!isFinishing() && postData != null && postData.startsWith("data=")) {
            loadChapters(app.common.ui.helper.ActivityTracker.parseJson(postData.substring(5)).optLong("gid"));
        }
    }

    /**
     * Lists the chapters of the book the page's request names (gid), as the novel API's catalog
     * (type=directory) gives them, under the page through DetailChapterAdapter; a tapped chapter
     * opens the book there in the reader.
     */
    public void loadChapters(final long gid) {
        if (gid <= 0) {
            return;
        }
        final DetailChapterAdapter adapter = new DetailChapterAdapter(this);
        adapter.setItemClickListener(view -> {
            int index = (Integer) view.getTag(com.example.novelaarmerge.R.id.chapter_id);
            app.ad.model2.BookInfo book = new app.ad.model2.BookInfo();
            book.bookId = String.valueOf(gid);
            book.novelName = String.valueOf(getTitle());
            book.currentChapterId = adapter.chapters.get(index).cid;
            book.chapterIndex = index;
            com.lanmelor.SdkManager.getInstance().submitRequest(this, book, false);
        });
        listView = new android.widget.ListView(this);
        listView.setAdapter(adapter);
        addContentView(listView, new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        com.lanmelor.CatalogTask task = new com.lanmelor.CatalogTask(gid, "");
        task.callback = new com.lanmelor.Callback6<com.lanmelor.OfflineConfig>() {
            @Override
            public void onSuccess(Object result) {
                com.lanmelor.OfflineConfig catalog = (com.lanmelor.OfflineConfig) result;
                if (catalog != null && catalog.items != null) {
                    runOnUiThread(() -> {
                        adapter.setChapters(catalog.items);
                        adapter.notifyDataSetChanged();
                    });
                }
            }

        };
        task.loadAsync();
    }

    /**
     * Shows the novel page its opener names (NovelInterfaceProxySubject.openSubPage, the reader's
     * openNovelDetail): key_request_url, posted with key_request_postdata when key_request_method
     * is "post", titled key_novel_title.
     */
    public static void showRequestPage(android.app.Activity page) {
        android.content.Intent intent = page.getIntent();
        boolean post = "post".equalsIgnoreCase(intent.getStringExtra("key_request_method"));
        showPage(page, intent.getStringExtra("key_request_url"),
                post ? intent.getStringExtra("key_request_postdata") : null, intent.getStringExtra("key_novel_title"));
    }

    /**
     * Shows url (posting postData when there is some) in a light browser with the novel JS bridge.
     * Without a URL the page closes.
     */
    public static void showPage(android.app.Activity page, String url, String postData, String title) {
        if (android.text.TextUtils.isEmpty(url)) {
            page.finish();
            return;
        }
        if (title != null) {
            page.setTitle(title);
        }
        com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView browser =
                new com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView(page, 2);
        com.lanmelor.WebViewWrapper wrapper = browser.getLightBrowserWebViewWarpper().getWebViewWrapper();
        wrapper.webView.getSettings().setJavaScriptEnabled(true);
        wrapper.webView.addJavascriptInterface(new com.lanmelor.NovelJsBridge(page, wrapper), "Bdbox_android_novel");
        page.setContentView(browser);
        if (postData != null) {
            wrapper.webView.postUrl(url, postData.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } else {
            browser.loadUrl(url);
        }
    }

    public void onCatalogAnimationEnd() {
    }

    /** The book's detail info the page's bottom bar shows, as the page's script last set it. */
    public com.lanmelor.BookDetailPopupInfo bookDetailInfo;

    public com.lanmelor.BookDetailPopupInfo getBookDetailInfo() {
        return bookDetailInfo;
    }

    /** The page's bottom bar (add to shelf, start reading); made on the first showBottomButtons. */
    public com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailBtn2View bottomBar;

    /** Shows the bottom bar's buttons for the info and keeps it as the page's detail info. */
    public void showBottomButtons(com.lanmelor.BookDetailPopupInfo info) {
        bookDetailInfo = info;
        if (info == null) {
            return;
        }
        if (bottomBar == null) {
            bottomBar = new com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailBtn2View(this, null);
            addContentView(bottomBar, new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        }
        bottomBar.bindButtons(info, null);
    }

    /** The book's detail data as the page's loader last delivered it. */
    public com.lanmelor.BookDetailInfo detailData;
    /** The page's list. */
    public android.widget.ListView listView;

    /** Keeps the loaded detail data as the page's. */
    public void onBookDetailLoaded(com.lanmelor.BookDetailInfo data) {
        detailData = data;
    }

    public static android.widget.ListView getListView(DiscoveryNovelDetailActivity activity) {
        return activity.listView;
    }

    public static com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity.CatalogAdapter getCatalogAdapter(com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity arg0) {
        return null;
    }

    public static android.content.Context getContext(com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity arg0) {
        return arg0;
    }

    public static com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity.PageBook getPageBook(com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity arg0) {
        return null;
    }

    public static Object getCatalogAnimation(com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity arg0) {
        return null;
    }

    public static com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity.DetailPresenter getDetailPresenter(com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity arg0) {
        return null;
    }

    public static com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity.CatalogView getCatalogView(com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity arg0) {
        return null;
    }

    public static class AddToShelfCallback {
        public static void onShelfAdded() {
        }

    }

    public static class BookDetailInfo {
    }

    public static class DetailPresenter {
        public static com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity.DetailPresenter.ViewHolder getViewHolder() {
            return null;
        }

        public static class ViewHolder {
            public static android.webkit.WebView webView;
        }

    }

    /** The page's book, as the catalog click hands it to SdkManager.submitRequest. */
    public static class PageBook extends app.ad.model2.BookInfo {
        public static Object selectedItem;
        public static Object currentSelection() {
            return selectedItem;
        }

        public static Object selectedCount;
        public static Object selectedNote;
    }

    public static class CatalogAdapter {
        public static int getCount() {
            return 0;
        }

        public static com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity.CatalogAdapter.Item getItem(int arg0) {
            return null;
        }

        public static class Item {
            public static app.wire.Item item;
        }

    }

    public static class CatalogView {
        public static void setCloseBgVisibility(boolean arg0) {
        }

        public static void clearAnimation() {
        }

        public static void M2gtođM2gtoঢđ(int arg0) {
        }

        public static void setVisibility(int arg0) {
        }

        public static void startAnimation(Object arg0) {
        }

    }

}
