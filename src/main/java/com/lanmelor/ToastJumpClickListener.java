package com.lanmelor;

/** Written from its callers. */

public class ToastJumpClickListener implements android.view.View.OnClickListener {
    public ToastJumpClickListener(com.lanmelor.Callback9 arg0) {
    }

    @Override
    public void onClick(android.view.View arg0) {
    }
}
