/*
 * Scroll listener for the reader's chapter catalog list, reading and changing menu state through
 * static accessors on NADefaultMenuView. onScroll checks each visible row's title against a fixed
 * marker. For each match it sends a catalog-show event carrying the book and chapter ids through
 * the reader callback. It then forwards the scroll position to reportScroll. onScrollStateChanged
 * acts when scrolling stops at the last item. If the catalog is unflagged and the book has more
 * chapters, it attaches a loading footer and marks the menu expanded; otherwise it removes the
 * footer and turns auto-load off.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;
import android.widget.AbsListView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

import java.util.List;

import org.json.JSONObject;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;

public class ReaderCatalogScrollListener implements AbsListView.OnScrollListener {

    /**
     * Position handed to reportScroll; a negative value turns reporting off.
     */
    public final int itemOffset;
    public final NADefaultMenuView menuView;
    public final int listId;
    public final boolean reversed;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        JSONObject paramJson;
        for (int i = 0; i < visibleItemCount; i++) {
            try {
                // The adapter is fetched on each pass. Any failure here or below ends the loop,
                // but the scroll reporting after the loop still runs.
                ChapterListAdapter3 mAdapter = NADefaultMenuView.getChapterAdapter(menuView);
                List<String> items = mAdapter.chapters;
                String title = null;
                // The bounds check covers a chapter list shorter than the visible range; a missing
                // title simply does not match.
                if (items != null && items.size() > (firstVisibleItem + i)) {
                    title = mAdapter.chapters.get(firstVisibleItem + i);
                }
                if ("******".equals(title)) {
                    BookReader readerHooker = ReaderManager.getInstance(NADefaultMenuView.getMenuContext(menuView)).readerCallback;
                    if(readerHooker != null){
                        String gid;
                        String cid;
                        paramJson = new JSONObject();
                        try {
                            LiteReaderActivity readerActivity = ReaderUtility.getReaderActivity();
                            // Without a reader activity the event is sent with empty parameters
                            if (readerActivity != null) {
                                BookInfo mBookInfo = readerActivity.getBookInfo();
                                if (mBookInfo != null) {
                                    gid = mBookInfo.bookId;
                                } else {
                                    gid = null;
                                }

                                // Maps the list row to a catalog index. In ascending order the row
                                // is used as it is; otherwise it counts from the end, so with 100
                                // chapters row 5 becomes 100 - 1 - 5 = 94.
                                int chapterPosi = NADefaultMenuView.isAscending(menuView)?(firstVisibleItem + i):((NADefaultMenuView.getChapterCount(menuView) - 1) - (firstVisibleItem + i));

                                ChapterItem2 chapterItem = ReaderUtility.getCatalog().getChapter(chapterPosi);
                                if (chapterItem != null) {
                                    cid = chapterItem.chapterId;
                                } else {
                                    cid = null;
                                }
                                // Falls back to the book's default chapter id when the catalog
                                // gives no usable id for that row.
                                if (TextUtils.isEmpty(cid) && mBookInfo != null) {
                                    cid = mBookInfo.defaultChapterId;
                                }

                                paramJson.put("gid", gid);
                                paramJson.put("cid", cid);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Sent once per matching visible row on every onScroll call, even if
                        // collecting the ids threw, with whatever fields were set by then.
                        readerHooker.sendEvent("NOTIFY_HIJACK_READER_HUANFAN_CATALOG_SHOW", paramJson);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }

        if(view != null){
            if(itemOffset >= 0){
                // When not reversed, the position counts from the end: with 50 items and offset 3
                // it is 50 - 3 - 1 = 46. When reversed, it is 3 as given.
                int realFirstVisibleItemPosition = this.reversed ? itemOffset : (totalItemCount - itemOffset - 1);
                NADefaultMenuView.reportScroll(menuView, view, firstVisibleItem, visibleItemCount, realFirstVisibleItemPosition, this.listId);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Acts only when scrolling has stopped (state 0 is idle) and both this list and the menu's
        // list show their last item. Each early return below leaves the footer as it is.
        if (view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == 0
                && NADefaultMenuView.getListView(menuView).getLastVisiblePosition() == NADefaultMenuView.getListView(menuView).getCount() - 1 ) {

                if(ReaderManager.getInstance((Context) null).bookmarkStore == null){
                    return;
                }
            ChapterInfo5 catalog = ReaderUtility.getCatalog();
                if (catalog == null) {
                    return;
                }

                if(NADefaultMenuView.isPopupShowing(menuView)){
                    return;
                }

                LiteReaderActivity readerActivity = ReaderUtility.getReaderActivity();
                if(readerActivity == null){
                    return;
                }

                BookInfo bookInfo = readerActivity.getBookInfo();
                if(bookInfo == null){
                    return;
                }

                if (!catalog.flagged && bookInfo.hasMore) {

                    if (NADefaultMenuView.getFooterView(menuView) == null) {
                        NADefaultMenuView.setFooterView(menuView, NADefaultMenuView.createFooterView(menuView));
                        NADefaultMenuView.getListView(menuView).addFooterView(NADefaultMenuView.getFooterView(menuView));
                    }
                    // Reattaches the existing footer whenever the list reports no footers.
                    if (!(NADefaultMenuView.getListView(menuView).getFooterViewsCount() > 0)) {
                        NADefaultMenuView.getListView(menuView).addFooterView(NADefaultMenuView.getFooterView(menuView));
                    }

                    BookInfo myInfo = AdConfigStore.instance.current;
                    String name = "";
                    if(myInfo != null){
                        name = myInfo.menuKey;
                    }
                    // The stats event is sent only when the current ad config has a non-empty menu
                    // key.
                    if(!TextUtils.isEmpty(name)){
                        FloatGuideStats.getInstance().sendEvent("getMenu", name, null);
                    }

                    NADefaultMenuView.setMenuExpanded(menuView, true);

                } else if (NADefaultMenuView.getFooterView(menuView) != null) {
                    NADefaultMenuView.getListView(menuView).removeFooterView(NADefaultMenuView.getFooterView(menuView));
                    NADefaultMenuView.setFooterView(menuView, null);
                    NADefaultMenuView.setAutoLoadEnabled(menuView, false);
                }

        }

    }

    public ReaderCatalogScrollListener(NADefaultMenuView menu, int itemOffset, boolean reversed, int listId){
        this.menuView = menu;
        this.itemOffset = itemOffset;
        this.reversed = reversed;
        this.listId = listId;
    }
}
