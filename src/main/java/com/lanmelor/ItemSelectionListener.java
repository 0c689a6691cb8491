package com.lanmelor;

/**
 * Receives the setting that changed and the index chosen within it.
 */
public interface ItemSelectionListener {
    void onItemSelected(app.common.lib.core.ui.widget.setting.SettingOption setting, int index);
}
