package com.hz.wzsdk.ui.ui.adapter.lookaround;

public class ViewHolder {
}
