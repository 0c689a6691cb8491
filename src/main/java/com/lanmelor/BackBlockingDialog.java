/*
 * A Dialog with an empty onBackPressed, so the back key never dismisses it; it keeps the
 * interstitial it was created for.
 */
package com.lanmelor;

import android.app.Dialog;
import android.content.Context;

public final class BackBlockingDialog extends Dialog {
    public final InterstitialAdImpl ad;

    @Override
    public final void onBackPressed() {
    }

    public BackBlockingDialog(InterstitialAdImpl ad, Context context) {
        super(context);
        this.ad = ad;
    }
}
