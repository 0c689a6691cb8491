package com.hz.lib.xui.widget.spinner.materialspinner;

public class MaterialSpinnerBaseAdapter {
}
