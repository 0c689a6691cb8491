package com.lanmelor;

import android.view.View;

/**
 * The six-element line of an Alliance ad (app intro, permissions, privacy, as download ads must
 * show them): what its three links report.
 */
public final class SixElementText {

    /** Told which link was tapped, with the TextView that holds it. */
    public interface ClickListener {
        void onAppIntroClick(View view);

        void onPermissionClick(View view);

        void onPrivacyClick(View view);
    }
}
