/*
 * Completion callback for one ad load, identified by key. A result clears the pending entry and
 * caches the ad unless its state is 2. It then either reports a click and opens the ad's link, or
 * reports a show. A cancel only clears the pending entry, and onSuccess and onFailure forward to
 * these two paths.
 */
package com.lanmelor;

import android.text.TextUtils;

/**
 * 结果回调包装类
 * 用于处理广告加载的结果/取消回调
 */
public class ResultCallbackWrapper2 implements Callback6 {

    public final AdDataManager manager;
    public final String key;
    public final boolean isClick;

    public ResultCallbackWrapper2(AdDataManager manager, String key, boolean isClick) {
        this.manager = manager;
        this.key = key;
        this.isClick = isClick;
    }

    @Override
    public void onResult(Object result) {
        AdData data = (AdData) result;
        AdDataManager.getPendingLoads(manager).remove(key);
        if (data.state != 2) {
            manager.adCache.put(key, data);
        }
        if (isClick) {
            manager.reportAdClick(data);
            String deepLink = manager.getDeepLink(data);
            String landingUrl = manager.getOpenUrl(data);
            // The deep link wins when both links are set. If both are empty, the click is reported
            // but nothing opens.
            if (!TextUtils.isEmpty(deepLink)) {
                NovelUtils4.openUrl(deepLink);
            } else if (!TextUtils.isEmpty(landingUrl)) {
                NovelUtils4.openAdPage(landingUrl, manager.getAdName(data),
                        manager.getDescription(data), manager.getAdTitle(data));
            }
        } else {
            manager.reportAdShow(data);
        }
    }

    @Override
    public void onCancel() {
        manager.pendingLoads.remove(key);
    }

    /** The load task answers through onSuccess/onFailure: a loaded ad is the result, a failure a cancel. */
    @Override
    public void onSuccess(Object result) {
        onResult(result);
    }

    @Override
    public void onFailure() {
        onCancel();
    }
}
