package com.lanmelor;

/**
 * Callbacks of a TTS tip dialog: the data it was shown with, its two buttons, the checkbox, close
 * and dismiss.
 */
public interface TtsDialogCallback<T> {
    /** The first button (e.g. watch an ad for a trial). */
    void onConfirm();

    /** The close icon. */
    void onCancel();

    /** The dialog's data, handed over when its view is created. */
    void onSelected(T data);

    /** The second button (open membership). */
    void onMemberAction();

    void onDismiss();

    /** The checkbox was toggled. */
    void onToggle(boolean isOn);
}
