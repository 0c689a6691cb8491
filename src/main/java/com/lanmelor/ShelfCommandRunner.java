/*
 * Calls the wallet URL builder singleton, discards its result and returns null.
 */
package com.lanmelor;

import app.core.ad.wallet.WalletUrlBuilder;

public class ShelfCommandRunner {

    public String execute() {
        WalletUrlBuilder.getInstance().build();
        return null;
    }
}
