/*
 * Runs after a single purchase from the listening pay view. It hides the view's loading indicator.
 * If the active listening pay popup exists and is showing, it closes the popup, shows a toast,
 * refreshes the chapter view, records the auto-buy flag and an account guide, and queues the
 * speech chapter start. It then positions the reader by book id. Whether or not the popup was
 * showing, it resets the reading mode to -1 and writes the refresh-after-purchase config entry.
 */
package com.lanmelor;

import android.view.View;

import app.ad.model2.ReaderManager;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PaySingleView;

import app.novel.sdk.ui.widget.toast.ToastHelper;

public class PurchaseSuccessTask implements Runnable {
    public final PaySingleView view;

    public PurchaseSuccessTask(PaySingleView paySingleView) {
        this.view = paySingleView;
    }

    @Override
    public void run() {
        boolean z;
        // 关闭 loading
        if (PaySingleView.getLoadingView(this.view) != null) {
            PaySingleView.getLoadingView(this.view).setVisibility(View.GONE);
        }

        long id = PaySingleView.getBookId(this.view);
        // All post-purchase steps run only when the listening pay popup exists and is showing.
        TtsPayPopup payPopup = TtsPayPopup.active;
        if (payPopup == null || !payPopup.isShowing()) {
            z = false;
        } else {
            payPopup.dismiss();
            ToastHelper.makeText(AppEnvironment.getContext(), "购买完成，继续听书").show();
            ChapterView.getInstance().refresh();
            // The download record is updated only for a positive book id; its second argument is
            // "1" when auto-buy is on and "0" otherwise.
            if (id > 0) {
                String str2 = "0";
                if (NovelSharedPrefHelper.getNovelAutoBuyStatus()) {
                    str2 = "1";
                }
                SearchBoxDownloadDao.getInstance().updateDownload(id, str2);
            }
            NovelUtility.recordAccountGuide(AppEnvironment.getContext(), String.valueOf(id));
            // The speech chapter starter goes through postMainOrDelayed with 1000 as its delay
            // argument, after the popup steps above.
            NovelShelfUtils.postMainOrDelayed(new SpeechChapterStarter(), 1000);
            z = true;
        }
        // z is true only when the popup branch ran, so the reader is positioned, with first
        // argument 3 and the book's id, only after a shown popup was handled.
        if (z) {
            ReaderManager.getInstance(this.view.getContext()).findPositionByCid(3, PaySingleView.getBook(this.view).id);
        }
        ReaderManager.getInstance(this.view.getContext()).setReadingMode(-1);
        ReaderManager.getInstance(this.view.getContext()).putReaderConfig("buy_success_to_refresh_reader", "");
    }
}
