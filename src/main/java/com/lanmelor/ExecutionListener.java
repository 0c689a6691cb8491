package com.lanmelor;

/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface ExecutionListener {
    void onLoaded();

    void onShown(AdInfo3 adInfo);

    void onCancel(AdError2 adError);

    void onClose();

    void onError(AdError2 adError);

    void onSkip();

    void onClick();

    void onStart();
}
