/*
 * Forwards key events to the Preference selected in the host fragment's list view, passing that
 * list's selected view. It returns false, leaving the key unhandled, when the selection is null or
 * not a Preference.
 */
package com.lanmelor;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.searchbox.story.widget.setting.Preference;

public class PreferenceKeyListener implements View.OnKeyListener {

    public final BasePreferenceFragment host;

    public PreferenceKeyListener(BasePreferenceFragment host) {
        this.host = host;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Object selectedItem = BasePreferenceFragment.getListViewOf(host).getSelectedItem();
        if (selectedItem instanceof Preference) {
            return ((Preference) selectedItem).onKey(BasePreferenceFragment.getListViewOf(host).getSelectedView(), keyCode, event);
        }
        return false;
    }
}
