/*
 * Handles the outcomes of a TTS reward dialog and routes each choice to the reader menu, the
 * reward-ad loader or the tracker. Confirm copies the held data's callback into AdCallbackHolder2
 * before asking AdEventBus to load the TTS reward ad, and it reports a click event either way.
 * Member action shows an offline guide and reports a failure. Selection hands a StartupReporter
 * for this callback to CursorUtils.postMainOrDelayed with a 300 ms delay, then reports a popup
 * view. Cancel, dismiss and toggle do nothing.
 */
package com.lanmelor;

import app.novel.core.business.tts.reward.data.TtsJiliData;
import app.novel.bookshelf.ReaderMenuManager;

public class TtsRewardCallback implements TtsDialogCallback {
    public final TtsJiliData readerPresenter;

    @Override // com.lanmelor.TtsDialogCallback
    public void onCancel() {
    }

    @Override // com.lanmelor.TtsDialogCallback
    public void onDismiss() {
    }

    @Override // com.lanmelor.TtsDialogCallback
    public void onToggle(boolean z) {
    }

    @Override // com.lanmelor.TtsDialogCallback
    public void onMemberAction() {
        // The guide appears only when data was supplied, but the failure is reported in either
        // case.
        if (this.readerPresenter != null) {
            ReaderMenuManager.getInstance(AppEnvironment.getContext()).showOfflineGuide("memberReaderTTSReward");
        }
        ReaderTtsTracker.getInstance().reportRewardFailed();
    }

    @Override // com.lanmelor.TtsDialogCallback
    public void onSelected(Object obj) {
        String result = (String) obj;
        CursorUtils.postMainOrDelayed(new StartupReporter(this), 300L);
        ReaderTtsTracker.getInstance().reportTtsPopupShow();
    }

    @Override // com.lanmelor.TtsDialogCallback
    public void onConfirm() {
        TtsJiliData ttsJiliData = this.readerPresenter;
        if (ttsJiliData != null) {
            AdCallbackHolder2.callback = ttsJiliData.callback;
            AdEventBus.INSTANCE.loadTtsRewardAd(new EventForwarder2(), new ReleasableCallbackAdapter());
        }
        ReaderTtsTracker.getInstance().reportAdEvent("novel", "click", "afd", "1429", "tts_free", null, null, null);
    }

    public TtsRewardCallback(TtsJiliData ttsJiliData) {
        this.readerPresenter = ttsJiliData;
    }
}
