package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PaySingleView;

import app.message.DownloadBuyInfo;
import novel.pay.preview.PayType;

/**
 * Runnable that starts a MUTIBUY purchase of the given product.
 */
public class PurchaseRunner implements Runnable {

    public final ResultHandler3 context;

    public final DownloadBuyInfo product;

    public PurchaseRunner(ResultHandler3 context, DownloadBuyInfo product) {
        this.context = context;
        this.product = product;
    }

    @Override
    public void run() {
        // Does nothing when product is null or the view has no pay panel. The panel is the
        // dispatcher's view's, and it opens on this product.
        if (product != null && PaySingleView.getPayDialog(this.context.dispatcher.view) != null) {
            PaySingleView.getPayDialog(this.context.dispatcher.view).startCountDown(product, PayType.MUTIBUY);
        }
    }

}
