package androidx.novel.appcompat.widget;

import android.content.Context;

import ui.support.base.list.SelectionListView;

/**
 * Stand-in for a relocated copy of appcompat's ListPopupWindow (not served): the real class, with
 * the copy's field for its drop-down list.
 */
public class ListPopupWindow extends androidx.appcompat.widget.ListPopupWindow {
    /** The drop-down list while the popup shows; null otherwise. */
    public SelectionListView f;

    public ListPopupWindow(Context context) {
        super(context);
    }
}
