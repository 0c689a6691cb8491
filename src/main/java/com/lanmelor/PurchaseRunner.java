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
        // Does nothing when product is null or no purchaser exists. The lookup keys on the
        // dispatcher's product, not on this one.
        if (product != null && PaySingleView.getPurchaser(this.context.dispatcher.product) != null) {
            PaySingleView.getPurchaser(this.context.dispatcher.product).purchase(product, PayType.MUTIBUY);
        }
    }

}
