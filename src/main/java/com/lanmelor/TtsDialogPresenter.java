package com.lanmelor;

/** Written from its callers. */

public class TtsDialogPresenter {
    public android.app.Activity activity;
    public void onFirstButtonClick() {
    }

    public void onSecondButtonClick() {
    }

    public Object rewardAdEnabled;
}
