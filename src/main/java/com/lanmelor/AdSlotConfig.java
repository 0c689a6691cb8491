package com.lanmelor;

import app.novel.ad.message.data.AppMessage;
import app.ad.model.AdDetail;

public class AdSlotConfig {

    /**
     * The arguments are accepted but not kept, so instances hold no state.
     */
    public AdSlotConfig(String booksId, AppMessage message, AdDetail adDetail) {
    }
}
