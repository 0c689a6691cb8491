/*
 * Runs the follow-up to a successful chapter purchase, reading and changing the given
 * PayPreviewManager only through its static accessors. It closes the pay dialog and, for buy-more
 * states 0 or 1, refreshes the reader. It then either toasts for a free book or starts an
 * add-to-shelf task chain with the stored book info. Last, it hides the loading and buy-more
 * views, moves the reader to the previewed chapter with 1 or 3 depending on the stored auto-buy
 * flag, and reloads the page.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.view.View;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

import app.novel.sdk.ui.widget.toast.ToastHelper;
import app.ad.model2.ReaderManager;

public class BuySuccessTask implements Runnable {
    public final PayPreviewManager manager;

    public BuySuccessTask(PayPreviewManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger2.d("PayPreviewManager", "buySuccessed()");
        // An open batch-buy panel closes.
        if (PayPreviewManager.getPayDialog(manager) != null) {
            PayPreviewManager.getPayDialog(manager).hideTipView();
            PayPreviewManager.getPayDialog(manager).dismiss();
        }

        // Only buy-more states 0 and 1 set the reading mode to -1 and send the refresh notice; any
        // other state skips both.
        if (PayPreviewManager.getBuyMoreState(manager) == 1 || PayPreviewManager.getBuyMoreState(manager) == 0) {
            ReaderManager.getInstance(PayPreviewManager.getContext(manager)).setReadingMode(-1);
            ReaderManager.getInstance(PayPreviewManager.getContext(manager)).notifyChange("buy_success_to_refresh_reader", "");
        }
        PayPreviewManager.getPayButton(manager).setClickable(true);
        boolean mIsBookFree = false;
        // Starts as a blank record that carries only the gid, so a non-positive gid still gives
        // the interceptor an object. A positive gid replaces it with the stored record, which may
        // be null.
        OnlineBookInfo downloadInfo = new OnlineBookInfo();
        downloadInfo.id = PayPreviewManager.getGid(manager);
        if (PayPreviewManager.getGid(manager) > 0) {
            downloadInfo = BookDatabase2.getInstance().readOnlineBookInfo(PayPreviewManager.getGid(manager));
            if (downloadInfo != null) {
                if ("1".equals(downloadInfo.bookFree)) {
                    mIsBookFree = true;
                }
            }
        }
        // A free book (bookFree "1") only gets a toast; otherwise the add-to-shelf task chain runs.
        if (mIsBookFree) {
            ToastHelper.makeText(PayPreviewManager.getContext(manager),PayPreviewManager.getContext(manager).getResources().getString(com.example.novelaarmerge.R.string.novel_pay_preview_buy_successed)).show();
        } else {
            boolean moveChapterInterceptor = true;
            new TaskBuilder("add_book_to_shelf").addTask(moveChapterInterceptor, new ChapterPayInterceptor(this,downloadInfo)).addTask(moveChapterInterceptor, new BuySuccessAction(this)).start();
        }
        PayPreviewManager.getLoadingView(manager).setVisibility(View.GONE);
        PayPreviewManager.hideBuyMoreViews(manager);
        PayPreviewManager.resetLastCid(manager);
        // The book is read again here, apart from the earlier lookup. A missing record or an empty
        // autoBuy counts as auto-buy off, so 3 is passed below.
        OnlineBookInfo storedBook = BookDatabase2.getInstance().readOnlineBookInfo(PayPreviewManager.getGid(manager));
        String autoBuyStatus = storedBook == null ? null : storedBook.autoBuy;
        // The chapter id is the "cid" key of the preview data's placeName JSON. With no preview
        // data it is an empty string.
        String chapterId = PayPreviewManager.getPreviewData(manager) == null ? ""
                : NovelUtility.getJsonString(PayPreviewManager.getPreviewData(manager).placeName, "cid");
        if (!TextUtils.isEmpty(autoBuyStatus) && autoBuyStatus.equalsIgnoreCase("1")) {
            Logger2.d("PayPreviewManager", "buySuccessed():AUTOBUY_STATUS_ON: notify payPreview success!");
            ReaderManager.getInstance(PayPreviewManager.getContext(manager)).findPositionByCid(1, chapterId);
        } else {
            Logger2.d("PayPreviewManager", "buySuccessed():AUTOBUY_STATUS_OFF: notify payPreview hide!");
            ReaderManager.getInstance(PayPreviewManager.getContext(manager)).findPositionByCid(3, chapterId);
        }
        ReaderManager.getInstance(PayPreviewManager.getContext(manager)).reloadPageContent();
        NovelUtility.recordAccountGuide(PayPreviewManager.getContext(manager), String.valueOf(PayPreviewManager.getGid(manager)));
    }

}
