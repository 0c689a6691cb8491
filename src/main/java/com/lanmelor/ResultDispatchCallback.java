/*
 * Handles the outcome of a purchase-order request for the payment manager. A failure or a null
 * success result asks the manager's listener to refresh its pay view. A non-null result is parsed
 * as an integer pay status for the listener, and the cached entry for the order's gid is then
 * dropped.
 */
package com.lanmelor;

import android.text.TextUtils;

public class ResultDispatchCallback implements Callback6 {
    public final ReadPaymentManager manager;
    public final BuyOrderResult key;

    public ResultDispatchCallback(ReadPaymentManager readPaymentManager, BuyOrderResult buyOrderResult) {
        this.manager = readPaymentManager;
        this.key = buyOrderResult;
    }

    @Override
    public void onFailure() {
        // A failure asks the listener to refresh its pay view.
        ActionHandler actionHandler = this.manager.listener;
        if (actionHandler != null) {
            actionHandler.onPayViewRefresh();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ValueHolder5 valueHolder5 = (ValueHolder5) obj;
        if (valueHolder5 == null) {
            ActionHandler actionHandler = this.manager.listener;
            if (actionHandler != null) {
                actionHandler.onPayViewRefresh();
                return;
            }
            return;
        }
        try {
            ActionHandler actionHandler2 = this.manager.listener;
            if (actionHandler2 != null) {
                // A non-numeric value is caught and printed, so a bad status still reaches the
                // cache cleanup below; for example, "2" gives status 2.
                actionHandler2.onPayStatusChanged(Integer.valueOf(valueHolder5.value).intValue());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(this.key.gid) && ReadPrefsCache.getCached(this.key.gid) != null) {
            ReadPrefsCache.removeCached(this.key.gid);
        }
    }
}
