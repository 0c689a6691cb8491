package com.lanmelor;

/**
 * Written from its caller: the callback BuySuccessAction hangs on its "added to shelf" toast. The
 * toast widget stand-in calls no callback, so it only holds its action.
 */
public final class PayPreviewCallback2 {
    public final BuySuccessAction action;

    public PayPreviewCallback2(BuySuccessAction action) {
        this.action = action;
    }
}
