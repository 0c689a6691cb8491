package com.lanmelor;

/**
 * Owner of a progress dialog's cancel path: a message 1 posted to {@link #cancelHandler}
 * tells {@link #cancelListener} that the dialog was cancelled.
 */
public class ProgressDialogController {
    public final CancelHandler cancelHandler = new CancelHandler(this);
    public CancelListener cancelListener;
}
