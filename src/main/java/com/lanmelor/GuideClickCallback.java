package com.lanmelor;

/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface GuideClickCallback {
    void onDone();
}
