/*
 * Runs after a failed purchase on a PaySingleView: it shows a buy-failed toast, hides the loading
 * view and calls findPositionByCid with 0 and the view's book id.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PaySingleView;

import app.ad.model2.ReaderManager;

public class BuyFailedRunnable implements Runnable {
        public final PaySingleView view;

        public BuyFailedRunnable(PaySingleView view) {
            this.view = view;
        }

        @Override
        public void run() {
            ColorResolver.showMiddleToast(view.getContext().getResources().getString(com.example.novelaarmerge.R.string.novel_pay_preview_buy_failed));

            View loadingView = PaySingleView.getLoadingView(view);
            // The loading view may be absent, so it is hidden only when present.
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }

            ReaderManager.getInstance(view.getContext()).findPositionByCid(0, PaySingleView.getBook(view).id);
        }
}
