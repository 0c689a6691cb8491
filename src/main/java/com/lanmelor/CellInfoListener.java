/*
 * Receives cell info results from the telephony service and hands each delivered list, together
 * with the subscription manager given at construction, to CellInfoHelper.updateCellInfo.
 */
package com.lanmelor;

import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.List;

public final class CellInfoListener extends TelephonyManager.CellInfoCallback {
    public final SubscriptionManager subscriptionManager;

    public CellInfoListener(SubscriptionManager subscriptionManager) {
        this.subscriptionManager = subscriptionManager;
    }

    @Override // android.telephony.TelephonyManager.CellInfoCallback
    public final void onCellInfo(List list) {
        CellInfoHelper.updateCellInfo(this.subscriptionManager, list);
    }
}
