package app.reader.core.ui.toast.model;

/** Written from its callers. */

public class ToastLocation {
    public static app.reader.core.ui.toast.model.ToastLocation BOTTOM;
}
