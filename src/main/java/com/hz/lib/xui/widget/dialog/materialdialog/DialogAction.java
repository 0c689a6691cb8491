package com.hz.lib.xui.widget.dialog.materialdialog;

/**
 * The buttons of a MaterialDialog, as its button callbacks report them.
 */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
