/*
 * Popup contract: query visibility, show, dismiss, and reach its ListView.
 */
package com.lanmelor;

import android.widget.ListView;

public interface ListPopup {

    boolean isShowing();

    void show();

    void dismiss();

    ListView getListView();
}
