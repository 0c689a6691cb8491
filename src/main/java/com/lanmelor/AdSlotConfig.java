/*
 * Carries an ad slot id in a public, mutable field that construction does not set.
 */
package com.lanmelor;

import app.novel.sdk.message.model.MessageInfo;
import app.ad.model.AdDetail;

public class AdSlotConfig {
    public String slotId;

    public AdSlotConfig(String booksId, MessageInfo message, AdDetail adDetail) {
    }
}
