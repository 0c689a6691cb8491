/*
 * A non-AdDetail value throws ClassCastException before any dispatch, while null passes the cast
 * unchanged.
 */
package com.lanmelor;

import app.ad.model.AdDetail;

// 上报回调：将事件值强制转型为 AdDetail 后交给广告事件派发中心
public final class ReportCallbackAdapter implements EventListener2 {
    @Override
    public void onEvent(Object eventValue) {
        AdDetail adDetail = (AdDetail) eventValue;
        AdEventDispatcher.instance.dispatch(adDetail);
    }
}
