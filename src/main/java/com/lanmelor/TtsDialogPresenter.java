package com.lanmelor;

import app.novel.reader.ui.tts.data.entity.MultiRoleInfo;

/**
 * What the multi-role voice dialog (TtsMultiRoleDialog) does for its guide screen: the first
 * button watches the roles' reward video, the second opens membership (the dialog callback's
 * confirm and member actions); both close the screen.
 */
public class TtsDialogPresenter {
    public android.app.Activity activity;
    public Object rewardAdEnabled;
    public final ReaderTtsDialogListener roles;

    public TtsDialogPresenter(android.app.Activity activity, MultiRoleInfo roleInfo) {
        this.activity = activity;
        this.roles = new ReaderTtsDialogListener(activity, roleInfo);
    }

    public void onFirstButtonClick() {
        activity.finish();
        roles.onConfirm();
    }

    public void onSecondButtonClick() {
        activity.finish();
        roles.onMemberAction();
    }
}
