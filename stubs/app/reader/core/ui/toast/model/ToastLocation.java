package app.reader.core.ui.toast.model;

/** Written from its callers. */

public enum ToastLocation {
    BOTTOM;
}
