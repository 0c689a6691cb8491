/*
 * Callback receiving the picker view once a selection is made.
 */
package com.lanmelor;

import com.hz.lib.xui.widget.picker.widget.BasePickerView;

/**
 * @功能: 选择器回调
 */
public interface PickerSelectionListener {
    public void onPicked(BasePickerView pickerView);
}
