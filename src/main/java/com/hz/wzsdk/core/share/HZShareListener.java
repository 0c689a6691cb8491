package com.hz.wzsdk.core.share;

/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface HZShareListener {
    void onStart();

    void onResult();

    void onError(String errorStr);

    void onCancel();
}
