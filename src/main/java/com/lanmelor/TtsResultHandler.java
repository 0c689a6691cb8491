/*
 * Handles each callback result by setting the shared ReadPaymentManager instance inactive.
 */
package com.lanmelor;

public class TtsResultHandler implements Callback2 {

    public TtsResultHandler(NovelJsBridge bridge) {
    }

    @Override
    public void onResult(Object o) {
        String s = (String) o;
        ReadPaymentManager.getInstance().setActive(false);
    }
}
