package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

import app.novel.sdk.ui.widget.toast.ToastHelper;
import app.ad.model2.ReaderManager;

/**
 * Runs after a purchase to refresh reader state, the shelf and the pay-preview display for the
 * bought book.
 */
public class BuySuccessTask implements Runnable {
    public final PayPreviewManager manager;

    public BuySuccessTask(PayPreviewManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger2.debug("PayPreviewManager", "buySuccessed()");
        if (PayPreviewManager.ZThDsĽZThDsʃĽ(manager) != null) {
            PayPreviewManager.ZThDsĽZThDsʃĽ(manager).QoREŻQoREညŻ();
            PayPreviewManager.ZThDsĽZThDsʃĽ(manager).Xrf33ĬXrf33ࡂĬ();
        }

        // The reader is refreshed only when this value is 0 or 1.
        if (PayPreviewManager.FMvfTłFMvfTѷł(manager) == 1 || PayPreviewManager.FMvfTłFMvfTѷł(manager) == 0) {
            ReaderManager.getInstance(PayPreviewManager.YsMzIĳYsMzIюĳ(manager)).setRefreshFlag(-1);
            ReaderManager.getInstance(PayPreviewManager.YsMzIĳYsMzIюĳ(manager)).sendEvent("buy_success_to_refresh_reader", "");
        }
        PayPreviewManager.v10O0İv10O0ࠧİ(manager).setClickable(true);
        boolean mIsBookFree = false;
        // Starts holding only the bookId. It is replaced by the stored row when bookId > 0, and
        // that lookup may return null, which then reaches ChapterPayInterceptor.
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.bookId = PayPreviewManager.UiqtmőUiqtmੇő(manager);
        if (PayPreviewManager.UiqtmőUiqtmੇő(manager) > 0) {
            downloadInfo = BookDatabase2.getInstance().getDownloadInfo(PayPreviewManager.UiqtmőUiqtmੇő(manager));
            if (downloadInfo != null) {
                if (downloadInfo.freeFlag == 1) {
                    mIsBookFree = true;
                }
            }
        }
        // A free book (freeFlag 1) only gets a toast; otherwise the add-to-shelf task chain runs.
        if (mIsBookFree) {
            ToastHelper.makeText(PayPreviewManager.YsMzIĳYsMzIюĳ(manager),PayPreviewManager.YsMzIĳYsMzIюĳ(manager).getResources().getString(com.example.novelaarmerge.R.string.novel_pay_preview_buy_successed)).show();
        } else {
            boolean moveChapterInterceptor = true;
            new TaskBuilder("add_book_to_shelf").addTask(moveChapterInterceptor, new ChapterPayInterceptor(this,downloadInfo)).addTask(moveChapterInterceptor, new BuySuccessAction(this)).execute();
        }
        // 8 is View.GONE.
        PayPreviewManager.RrEL3ĵRrEL3ݶĵ(manager).setVisibility(8);
        PayPreviewManager.J2bveŊJ2bveྨŊ(manager);
        PayPreviewManager.kYeFŉkYeFၥŉ(manager);
        String autoBuyStatus  = BookDatabase2.getInstance().getAutoBuyStatus(PayPreviewManager.UiqtmőUiqtmੇő(manager)) ;
        // Auto-buy status "1" notifies the preview with 1; any other or empty status sends 3.
        if (!TextUtils.isEmpty(autoBuyStatus) && autoBuyStatus.equalsIgnoreCase("1")) {
            Logger2.debug("PayPreviewManager", "buySuccessed():AUTOBUY_STATUS_ON: notify payPreview success!");
            ReaderManager.getInstance(PayPreviewManager.YsMzIĳYsMzIюĳ(manager)).notifyPayPreview(1, PayPreviewManager.Epc8UŒEpc8UޮŒ(manager).chapterId);
        } else {
            Logger2.debug("PayPreviewManager", "buySuccessed():AUTOBUY_STATUS_OFF: notify payPreview hide!");
            ReaderManager.getInstance(PayPreviewManager.YsMzIĳYsMzIюĳ(manager)).notifyPayPreview(3, PayPreviewManager.Epc8UŒEpc8UޮŒ(manager).chapterId);
        }
        ReaderManager.getInstance(PayPreviewManager.YsMzIĳYsMzIюĳ(manager)).notifyDataChanged();
        NovelUtility.onBookPurchased(PayPreviewManager.YsMzIĳYsMzIюĳ(manager), String.valueOf(PayPreviewManager.UiqtmőUiqtmੇő(manager)));
    }

}
