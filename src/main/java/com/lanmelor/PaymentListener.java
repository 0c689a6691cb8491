package com.lanmelor;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

/**
 * The reader's payment listener while a pay preview is open: a finished payment marks the
 * chapter bought and refreshes the preview (PayPreviewManager.markCidState).
 */
public class PaymentListener {
    public final PayPreviewManager manager;

    public PaymentListener(PayPreviewManager manager) {
        this.manager = manager;
    }

    public void onPaySuccess(int payType) {
        PayPreviewManager.markCidState(manager, payType);
    }
}
