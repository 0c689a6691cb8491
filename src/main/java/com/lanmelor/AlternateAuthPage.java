package com.lanmelor;

import android.app.Activity;

import com.umeng.umverify.UMVerifyHelper;

/**
 * One-click sign-in page: the layout of the one-click sign-in page for SDK type 2.
 */
public class AlternateAuthPage extends AuthPage {

    public AlternateAuthPage(Activity activity, UMVerifyHelper authHelper) {
        super(activity, authHelper);
    }

    /** Sizes the page for the activity's orientation before it opens. */
    @Override
    public void onStart() {
        if (activityRef.get() != null) {
            updateScreenSize(activityRef.get().getRequestedOrientation());
        }
    }
}
