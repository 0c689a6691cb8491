/*
 * Reacts to a BuyOrderResult by either tearing down ad state or reporting an error to an optional
 * ClearResultListener. A null result or onFailure reports code 0, and a status of "-1" reports -1.
 * Any other status clears the ad bus, hides the chapter-tail ad, blanks the clear_banner_ad reader
 * config and unregisters the dispatcher. It then empties and resets the ad stack, posts
 * ShelfEvent2(2) and reports success.
 */
package com.lanmelor;

import app.ad.model2.ReaderManager;

public class ClearCacheCallback implements AdLoadCallback<BuyOrderResult> {
    public final EventDispatcher3 dispatcher;
    public final ClearResultListener listener;

    public ClearCacheCallback(EventDispatcher3 dispatcher, ClearResultListener listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public void onFailure() {
        if (listener != null) {
            listener.onError(0);
        }
    }

    @Override
    public void onResult(BuyOrderResult buyReceipt) {
        if (buyReceipt == null) {
            if (listener != null) {
                listener.onError(0);
                return;
            }
            return;
        }
        // Only the literal "-1" counts as refusal, so a null status also takes the clearing path.
        if (!"-1".equals(buyReceipt.status)) {
            AdEventBus.INSTANCE.clearAll();
            AdPolicy.hideChapterTailAd();
            ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("clear_banner_ad", "");
            EventDispatcher3.unregister(dispatcher);
            // 清理广告栈信息
            if (AdStateManager.instance.adStack != null) {
                AdStateManager.instance.adStack.clear();
            }
            AdStateManager.instance.reset();
            CursorUtils.postBusEvent(new ShelfEvent2(2));
            if (listener != null) {
                listener.onSuccess();
                return;
            }
            return;
        } else if (listener != null) {
            listener.onError(-1);
        }
    }
}
