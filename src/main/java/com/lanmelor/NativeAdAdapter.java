/*
 * Contract for a native ad source: readiness, validity and expiry checks, its ad items, touch and
 * extra-info queries for each item, and release.
 */
package com.lanmelor;

import android.view.View;

import java.util.HashMap;
import java.util.List;

/**
 * 广告Adapter接口
 *
 */
public interface NativeAdAdapter {

    boolean isReady();

    boolean isValid();

    boolean isExpired();

    String getAdType();

    List<ViewItem2> getAdList();

    boolean isTouchable(View view, ViewItem2 viewItem);

    HashMap<String, String> getExtraInfo(ViewItem2 viewItem);

    void release();
}
