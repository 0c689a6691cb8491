package com.hz.wzsdk.ui.ui.adapter.invite;

public class ViewHolder {
}
