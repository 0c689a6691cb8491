package app.reader.core.ui.toast.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum ToastLocation {
    BOTTOM;
}
