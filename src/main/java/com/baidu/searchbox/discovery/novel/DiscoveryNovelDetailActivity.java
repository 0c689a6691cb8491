package com.baidu.searchbox.discovery.novel;

/** Written from its callers. */

public class DiscoveryNovelDetailActivity extends android.app.Activity {
    public void mJnPŹmJnPדŹ() {
    }

    /** The book's detail info the page's bottom bar shows, as the page's script last set it. */
    public com.lanmelor.BookDetailPopupInfo bookDetailInfo;

    public com.lanmelor.BookDetailPopupInfo getBookDetailInfo() {
        return bookDetailInfo;
    }

    /** Shows the bottom bar's buttons for the info and keeps it as the page's detail info. */
    public void showBottomButtons(com.lanmelor.BookDetailPopupInfo info) {
        bookDetailInfo = info;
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

    public static com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity.FTpByȘFTpBy߆Ș FTpByȘFTpBy߆Ș(com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity arg0) {
        return null;
    }

    public static android.content.Context p5orPȳp5orP̟ȳ(com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity arg0) {
        return arg0;
    }

    public static com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity.EzBHȉEzBHѢȉ EzBHȉEzBHѢȉ(com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity arg0) {
        return null;
    }

    public static Object rZRoȻrZRoࢪȻ(com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity arg0) {
        return null;
    }

    public static com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity.DetailPresenter getDetailPresenter(com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity arg0) {
        return null;
    }

    public static com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity.SJhSȹsJhSࠏȹ sJhSȹsJhSࠏȹ(com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity arg0) {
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
    public static class EzBHȉEzBHѢȉ extends app.ad.model2.BookInfo {
        public static Object selectedItem;
        public static Object currentSelection() {
            return selectedItem;
        }

        public static Object selectedCount;
        public static Object selectedNote;
    }

    public static class FTpByȘFTpBy߆Ș {
        public static int getCount() {
            return 0;
        }

        public static com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity.FTpByȘFTpBy߆Ș.Item getItem(int arg0) {
            return null;
        }

        public static class Item {
            public static app.wire.Item item;
        }

    }

    public static class SJhSȹsJhSࠏȹ {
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
