/*
 * AdLoader whose onReady forwards to AdCallbackHolder2.instance; the EncourageVideoHandler passed
 * in is not kept.
 */
package com.lanmelor;

public class ReaderCallbackAdapter implements AdLoader {

    public ReaderCallbackAdapter(EncourageVideoHandler encourageVideoHandler) {
    }

    @Override
    public void onReady() {
        AdCallbackHolder2.instance.onReady();
    }
}
