package com.lanmelor;

import app.message.Message;

/**
 * Listener of the read-payment flow: the pay view is refreshed after a failed or unfinished step,
 * told the new pay status after a purchase, and handed a buy click.
 */
public interface ActionHandler {
    void onPayViewRefresh();

    void onPayStatusChanged(int payStatus);

    void onBuyClick(Message msg);
}
