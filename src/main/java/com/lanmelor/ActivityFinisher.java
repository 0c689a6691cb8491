/*
 * Waits for a state change from a BuyInfo host's flow, then calls
 * Analytics.requestWithNetworkCheck and finishes the host's activity.
 */
package com.lanmelor;

public class ActivityFinisher implements StateListener2 {
    public final BuyInfo host;

    public ActivityFinisher(BuyInfo tb) {
        this.host = tb;
    }

    @Override // com.lanmelor.StateListener2
    public void onStateChanged(boolean z) {
        if (!z) {
            this.host.activity.finish();
        }
        Analytics.requestWithNetworkCheck();
        this.host.activity.finish();
    }
}
