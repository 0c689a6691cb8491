/*
 * Tracks vertical scrolling of the reader list, hides the menu panel once a scroll is large
 * enough, and reports a vertical-scroll statistic. The statistic is sent when the current page is
 * its chapter's last loaded page. onScrollStateChanged stores scrollState and resets the
 * accumulated up and down amounts when the list goes idle. On idle or settling with no counting
 * gesture tracker, it installs a fresh GestureTracker2 and posts a ScrollSettleTask. onScrolled
 * accumulates dy and updates the static LiteReaderView.lastScrollTime, which is compared with
 * lastReportTime so that reports are at least 5 seconds apart.
 */
package app.reader.list;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderView;
import com.lanmelor.ActivityHolder;
import com.lanmelor.BannerPageData;
import com.lanmelor.GestureTracker2;
import com.lanmelor.PirateBookLoader;
import com.lanmelor.ReaderUtility;
import com.lanmelor.ScrollSettleTask;
import com.lanmelor.StatisticsTracker;
import com.lanmelor.StringUtils3;

import app.ad.model2.BookInfo;

import java.util.HashMap;

import reader.model.PageItem;

/**
 * 阅读器滑动监听器
 *
 */
public class ReaderScrollListener extends ScrollTracker {

    public final LiteReaderView readerView;

    /**
     * 说明:设置阅读器视图
     *
     * @param readerView 阅读器视图
     */
    public ReaderScrollListener(LiteReaderView readerView) {
        this.readerView = readerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        scrollState = newState;
        // States 0 and 2 are RecyclerView's idle and settling states. A new tracker and settle
        // task are set up only when there is no tracker or its count is 0.
        if (newState == 0 || newState == 2) {
            if (LiteReaderView.getGestureTracker(readerView) == null || LiteReaderView.getGestureTracker(readerView).count == 0) {
                LiteReaderView.setGestureTracker(readerView, new GestureTracker2());
                LiteReaderView.getContentView(readerView).post(new ScrollSettleTask(this));
            }
        }

        if (newState == 0) {
         // recyclerview idle
            scrollUpAmount = 0;
            scrollDownAmount = 0;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward and zero deltas add to scrollUpAmount as negative numbers and reset the downward
        // run. Downward deltas add to scrollDownAmount without resetting scrollUpAmount. For
        // example, dy of -8 then -5 leaves scrollUpAmount at -13.
        if (recyclerView != null) {
            if (dy <= 0) {
                scrollUpAmount += dy;
                scrollDownAmount = 0;
            } else {
                scrollDownAmount += dy;
            }
        }

        // 滑动时隐藏菜单
        if (LiteReaderView.getScrollCallback(readerView) != null) {
            // Moves under 10 px on both axes are ignored, so small jitter does not close the menu.
            if (Math.abs(dy) >= 10 || Math.abs(dx) >= 10) {
                // The scroll callback must be an ActivityHolder for this cast to succeed.
                ActivityHolder activityHolder = (ActivityHolder) LiteReaderView.getScrollCallback(readerView);
                if (LiteReaderActivity.getMenuPanel(activityHolder.activity).getShowState()) {
                    LiteReaderActivity.getMenuPanel(activityHolder.activity).hide();
                    LiteReaderActivity.getMenuBar(activityHolder.activity).startAnimation(LiteReaderActivity.getMenuHideAnimation(activityHolder.activity));
                }
                // The bottom view follows the menu panel's show state, which was just hidden above
                // if it was showing. The exception is hijacked books with the one bookId checked,
                // where the view is always hidden.
                if (LiteReaderActivity.getBottomView(activityHolder.activity) != null) {
                    if (LiteReaderActivity.getMenuPanel(activityHolder.activity) != null) {
                        BookInfo biInfo = LiteReaderActivity.bookInfoOf(activityHolder.activity);
                        if (biInfo != null && LiteReaderActivity.bookInfoOf(activityHolder.activity).hijacked) {
                            ReaderUtility.getNovelBridge();
                            if (TextUtils.equals(LiteReaderActivity.bookInfoOf(activityHolder.activity).bookId, "12345")) {
                                LiteReaderActivity.getBottomView(activityHolder.activity).setVisibility(View.GONE);
                            } else {
                                LiteReaderActivity.getBottomView(activityHolder.activity).setVisibility(LiteReaderActivity.getMenuPanel(activityHolder.activity).getShowState() ? View.VISIBLE : View.GONE);
                            }
                        } else {
                            LiteReaderActivity.getBottomView(activityHolder.activity).setVisibility(LiteReaderActivity.getMenuPanel(activityHolder.activity).getShowState() ? View.VISIBLE : View.GONE);
                        }
                    }
                }
                LiteReaderActivity liteActivity = ReaderUtility.getActivity();
                if (liteActivity != null) {
                    liteActivity.onReaderScrolled();
                }
            }
        }
        // Updated on every scroll call, even tiny ones, and used below as the report time.
        LiteReaderView.lastScrollTime = System.currentTimeMillis();

        // 以下逻辑为检测垂直滑动上报
        if (LiteReaderView.getLiteAdapter(readerView) != null) {
            PageItem viewModel = readerView.getCurrentTextPage();
            LiteReaderRcvAdapter liteAdapter = LiteReaderView.getLiteAdapter(readerView);
            int chapterIndex = readerView.getCurrentTextPageChapterIndex();
            PageItem firstItem = null;
            // Finds the current chapter's page that is followed by a page of the next chapter or
            // by nothing, which is that chapter's last loaded page. With pages in chapters
            // [4,4,5,5], current chapter 4 matches index 1, and chapter 5 matches index 3 because
            // nothing follows it.
            if (liteAdapter.items != null && chapterIndex >= 0 && liteAdapter.items.size() != 0) {
                int idx = 0;
                while (idx < liteAdapter.items.size()) {
                    PageItem item = liteAdapter.items.get(idx++);
                    PageItem nextItem;
                    if (idx < liteAdapter.items.size()) {
                        nextItem = liteAdapter.items.get(idx);
                    } else {
                        nextItem = null;
                    }
                    if (item.chapterIndex == chapterIndex && (nextItem == null
                            || nextItem.chapterIndex == chapterIndex + 1)) {
                        firstItem = item;
                        break;
                    }
                }
            }
            // Identity comparison: the report fires only while the current text page is that very
            // item.
            if (firstItem != null && viewModel != null && viewModel == firstItem) {
                LiteReaderActivity activity = ReaderUtility.getActivity();
                if (activity != null) {
                    BookInfo bookInfo = activity.getBookInfo();
                    if (bookInfo != null) {
                        String encodeType = bookInfo.hijacked ? "novel_hijack" : "novel_encode";
                        // A dy of 0 is reported as scrollup.
                        String scrollDir = dy > 0 ? "scrolldown" : "scrollup";
                        if (LiteReaderView.lastScrollTime - LiteReaderView.lastReportTime > 5000) { // 距离上一次上报大于5s
                            int fstPagePosition = ReaderUtility.getPageOffset(viewModel, viewModel.startOffset);
                            // scrollLength is the page's end offset minus the start position
                            // computed by getPageOffset.
                            int scrollLength = viewModel.endOffset - fstPagePosition;
                            String cpId = "";

                            // 增加cpid统计信息
                            BannerPageData bannerPage = PirateBookLoader.getInstance().bannerPage;
                            if (bannerPage != null) {
                                cpId = bannerPage.cpId;
                            }

                            HashMap<String, String> extpar = new HashMap<>();
                            extpar.put("bookid", bookInfo.bookId);
                            extpar.put("cid", viewModel.chapterIndex + "");
                            if (!TextUtils.isEmpty(cpId)) {
                                extpar.put("cpid", cpId);
                            }
                            StatisticsTracker.reportStat(activity, "1244", "vscroll", scrollDir, "zhuanma", encodeType, StringUtils3.formatParam("", scrollLength), extpar);
                            // The next report needs a scroll more than 5 seconds after this one,
                            // across all reader views, since both times are static.
                            LiteReaderView.lastReportTime = LiteReaderView.lastScrollTime;
                        }
                    }
                }
            }
        }
    }
}
