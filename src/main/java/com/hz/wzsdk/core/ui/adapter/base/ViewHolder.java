package com.hz.wzsdk.core.ui.adapter.base;

public class ViewHolder {
}
