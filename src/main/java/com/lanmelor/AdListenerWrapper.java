package com.lanmelor;

/**
 * Hands the voice-read ad SDK's events (VoiceAdController) to the app's voice-ad listener, a
 * BaseView2 (VoiceRedPacketAdManager's names in brackets): ready [onAdReady], load error
 * [onAdError], shown [addDisposable], show error [onDataRefreshed], reward [showMessage], closed
 * [onAdClosed].
 */
public class AdListenerWrapper {
    public final BaseView2 listener;

    public AdListenerWrapper(BaseView2 listener) {
        this.listener = listener;
    }

    /** The ad is ready under the SDK's bill id. */
    public void onLoaded(String billId) {
        listener.showError(billId);
    }

    /** Told before onLoadError; the listener hears of the failure there. */
    public void onLoadFailed(AdInfo3 adInfo) {
    }

    public void onLoadError(AdError2 error) {
        listener.onDataFailed(error);
    }

    public void onShow(AdInfo3 adInfo) {
        listener.addDisposable(adInfo);
    }

    public void onShowError(AdError2 error) {
        listener.onDataRefreshed(error);
    }

    public void onReward(String requestId, String tagId, String rewardAmount) {
        listener.showMessage(requestId, tagId, rewardAmount);
    }

    public void onClosed() {
        listener.hideLoading();
    }
}
