/*
 * Handles a buy-order result for a ReadPaymentManager. Status "1" unlocks the preview, while a
 * null result, any other status or a failure asks the listener, when it is set, to refresh the pay
 * view.
 */
package com.lanmelor;

import android.text.TextUtils;

public class ResultCallback15 implements Callback6 {
    public final ReadPaymentManager presenter;

    public ResultCallback15(ReadPaymentManager readPaymentManager) {
        this.presenter = readPaymentManager;
    }

    @Override // com.lanmelor.Callback6
    public void onSuccess(Object obj) {
        BuyOrderResult resultParams = (BuyOrderResult) obj;
        if (resultParams == null) {
            if (this.presenter.listener == null) {
                return;
            }
        } else if (TextUtils.equals("1", resultParams.status)) {
            this.presenter.unlockPreview(resultParams);
            return;
        } else if (this.presenter.listener == null) {
            return;
        }
        this.presenter.listener.onPayViewRefresh();
    }

    @Override // com.lanmelor.Callback6
    public void onFailure() {
        if (this.presenter.listener != null) {
            this.presenter.listener.onPayViewRefresh();
        }
    }
}
