package app.novel.sdk.ui.widget.toast;

/** Stand-in for the toast library's placement of a toast on screen. */
public enum ToastPosition {
    MIDDLE
}
