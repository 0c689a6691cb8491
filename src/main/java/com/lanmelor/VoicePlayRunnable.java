/*
 * Runnable that calls ho8mkĉho8mk͜ĉ on the VoicePlayManager it was given, on whichever thread runs
 * it.
 */
package com.lanmelor;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class VoicePlayRunnable implements Runnable {
    public final VoicePlayManager voicePlayManager;

    public VoicePlayRunnable(ZLAndroidWidget view, VoicePlayManager voicePlayManager) {
        this.voicePlayManager = voicePlayManager;
    }

    @Override
    public void run() {
        voicePlayManager.ho8mkĉho8mk͜ĉ();
    }
}
