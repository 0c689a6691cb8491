package ui.support.base.list;

import android.content.Context;
import android.widget.ListView;

/**
 * Stand-in for a relocated copy of appcompat's drop-down list view (not served): a list whose
 * selection highlight can be hidden while the user touches it.
 */
public class SelectionListView extends ListView {
    public boolean listSelectionHidden;

    public SelectionListView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }
}
