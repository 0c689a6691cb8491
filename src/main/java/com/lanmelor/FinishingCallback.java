/*
 * On any state change, requests analytics with a network check and then finishes the owner's
 * activity; a false value also calls finish once before the request.
 */
package com.lanmelor;

public class FinishingCallback implements StateListener2 {
    public final ActivityOwner owner;

    public FinishingCallback(ActivityOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(boolean value) {
        if (!value) {
            owner.activity.finish();
        }
        Analytics.requestWithNetworkCheck();
        owner.activity.finish();
    }
}
