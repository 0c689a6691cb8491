/*
 * Static holder for a shared index and an AdDetail callback, which starts as a DefaultValueHolder.
 */
package com.lanmelor;

import app.ad.model.AdDetail;

public abstract class SharedCacheHolder {

    public static int sharedIndex;

    public static Callback6<AdDetail> adCallback = new DefaultValueHolder();
}
