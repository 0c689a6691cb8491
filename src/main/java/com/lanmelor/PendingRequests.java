/*
 * Shared static ad-detail callback plus an integer sequence starting at zero.
 */
package com.lanmelor;

import app.ad.model.AdDetail;

public abstract class PendingRequests {

    public static Callback6<AdDetail> callback = new EncourageVideoCallback();

    public static int sequence = 0;
}
