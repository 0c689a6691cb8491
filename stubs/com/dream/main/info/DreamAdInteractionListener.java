package com.dream.main.info;

/** Stand-in for the CX ad SDK (com.dream.main): a plain ad that loads at once; see adstandin.PlainAd. */
public interface DreamAdInteractionListener {
    void onAdShow();

    void onClicked();

    void onDislikeClicked();

    void onClose();

    void onRenderSuccess();

    void onRenderFail(String message);

    void onDownloadTipsDialogShow();

    void onDownloadTipsDialogDismiss();
}
