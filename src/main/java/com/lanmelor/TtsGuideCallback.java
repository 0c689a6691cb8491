package com.lanmelor;

/**
 * Buttons of the voice-reading guide dialog: its one button answers true, closing it answers
 * false.
 */
public class TtsGuideCallback implements TtsDialogCallback {
    public final ValueSetter<Boolean> callback;
    public final boolean isUpgrade;

    public TtsGuideCallback(ValueSetter<Boolean> callback, boolean isUpgrade) {
        this.callback = callback;
        this.isUpgrade = isUpgrade;
    }

    @Override
    public void onConfirm() {
        if (callback != null) {
            callback.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.setValue(Boolean.FALSE);
        }
    }

    @Override
    public void onSelected(Object data) {
    }

    @Override
    public void onMemberAction() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onToggle(boolean isOn) {
    }
}
