/*
 * Shows a prompt for the multi-role TTS feature at most once per set of the listener's
 * showTrailPrompt flag. The message is the ad variant when adTrail is true, else the plain one. It
 * is shown in ChapterView under TtsGuideHelper.promptTag.
 */
package com.lanmelor;

import com.example.novelaarmerge.R;

public class TrailDialogRunnable implements Runnable {
    public final ReaderTtsDialogListener ttsDialogListener;

    public TrailDialogRunnable(ReaderTtsDialogListener ttsDialogListener) {
        this.ttsDialogListener = ttsDialogListener;
    }

    @Override
    public void run() {
        String trailMessage;
        if (this.ttsDialogListener.showTrailPrompt) {
            if (this.ttsDialogListener.adTrail) {
                trailMessage = AppEnvironment.getContext().getString(R.string.novel_global_tts_multi_roles_trail_dialog_message_ad);
            } else {
                trailMessage = AppEnvironment.getContext().getString(R.string.novel_global_tts_multi_roles_trail_dialog_message);
            }
            ChapterView.getInstance().showPrompt(TtsGuideHelper.promptTag, trailMessage);
            // Clearing the flag makes later runs do nothing until the listener sets it again.
            this.ttsDialogListener.showTrailPrompt = false;
        }
    }
}
