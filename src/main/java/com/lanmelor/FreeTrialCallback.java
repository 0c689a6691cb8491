package com.lanmelor;

/** Written from its callers. */

public class FreeTrialCallback {
    public FreeTrialCallback(com.lanmelor.TtsReaderPresenter arg0) {
    }

}
