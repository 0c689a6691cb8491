/*
 * Callback for a reader ad request. On success, a valid ad is pushed onto the shared ad stack and
 * passed to the listener; otherwise the loader's failure path runs. Both outcomes report reader
 * analytics events and the slot's request time.
 */
package com.lanmelor;

public class NovelAdListener implements Callback6 {

    public final EventListener2 listener;
    public final AdLoader failureHandler;
    public final AdSlot2 slot;

    @Override
    public void onFailure() {
        failureHandler.onFailure();
        Analytics.reportReaderEvent("adfail");
        Analytics.reportReaderEvent("adcontenterror");
        Analytics.reportAdRequestTime(slot);
    }

    @Override
    public void onSuccess(Object score) {
        AdItem2 item = (AdItem2) score;
        if (item.isValidType()){
            AdEventBus.adStack.push(item);
            listener.onEvent(item);
        } else {
            // An ad of an invalid type goes to the loader's failure path, yet it is still reported
            // as "adsuccess" below, unlike in onFailure.
            failureHandler.onFailure();
        }
        Analytics.reportReaderEvent("adsuccess");
        Analytics.reportAdRequestTime(slot);
    }

    /**
     *
     * @param adEventBus 广告事件总线
     * @param adLoader 广告加载器
     * @param adSlot 广告槽
     * @param eventListener 加载监听器
     */
    public NovelAdListener(AdEventBus adEventBus, AdLoader adLoader, AdSlot2 adSlot, EventListener2 eventListener) {

        failureHandler = adLoader;
        slot = adSlot;
        listener = eventListener;
    }
}
