/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client;

public interface AMAdInterface {
    String getSource();

    int getEcpm();

    AMAdExtras getAdExtras();

    void notifyBidSuccess(int price);

    void notifyBidFail(int price, int reason, String winner);

    void destroy();
}
