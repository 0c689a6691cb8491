package com.hz.wzsdk.ui.ui.adapter.fission;

public class ViewHolder {
}
