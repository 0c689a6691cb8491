package com.lanmelor;

import android.view.View;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget$a;

public class ClickListener implements View.OnClickListener {
    public final ZLAndroidWidget$a target;

    public ClickListener(ZLAndroidWidget$a target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Forwards every click to the enclosing widget of target; the clicked view is ignored.
        target.this$0.E5LhuŲE5Lhu॓Ų();
    }
}
