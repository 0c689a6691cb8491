package com.lanmelor;

/**
 * Runs a moment after a role was picked in the multi-role TTS dialog: tells the reader which
 * role was chosen (NovelUtility.selectedRole).
 */
public class RoleSwitchTask implements Runnable {
    public final ReaderTtsDialogListener listener;

    public RoleSwitchTask(com.lanmelor.ReaderTtsDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        NovelMessenger.getInstance().getSelectedMultiRolesMessage(null, String.valueOf(NovelUtility.selectedRole));
    }
}
