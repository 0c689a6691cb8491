/*
 * Routes a purchase result to a ReadPaymentManager: status "1" unlocks the preview, while any
 * other status, a null result or a failure refreshes the pay view through the manager's listener
 * when one is set.
 */
package com.lanmelor;

import android.text.TextUtils;

public class ActionCallbackAdapter implements Callback6 {
    public final ReadPaymentManager presenter;

    public ActionCallbackAdapter(ReadPaymentManager paymentManager) {
        this.presenter = paymentManager;
    }

    @Override
    public void onSuccess(Object obj) {
        BuyOrderResult result = (BuyOrderResult) obj;
        if (null != result && TextUtils.equals("1", result.status)) {
            presenter.unlockPreview( result);
        } else if (null != presenter.listener) {
            presenter.listener.onPayViewRefresh();
        }
    }

    @Override
    public void onFailure() {
        if (null != presenter.listener) {
            presenter.listener.onPayViewRefresh();
        }
    }
}
