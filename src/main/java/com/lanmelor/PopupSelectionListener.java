/*
 * Selection listener for a ListPopupWindow's drop-down list. When a real position is chosen (not
 * -1, AdapterView's invalid position), it makes the list's selection visible again. Clearing the
 * selection does nothing.
 */
package com.lanmelor;

import android.view.View;
import android.widget.AdapterView;

import androidx.novel.appcompat.widget.ListPopupWindow;

import ui.support.base.list.SelectionListView;

public class PopupSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ListPopupWindow popupWindow;

    public PopupSelectionListener(ListPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != -1) {
            SelectionListView dropDownList = popupWindow.f;
            if (dropDownList != null) {
                dropDownList.setListSelectionHidden(false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
