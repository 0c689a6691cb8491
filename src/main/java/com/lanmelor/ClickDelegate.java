/*
 * Wraps another click listener and forwards every click to it unchanged; the NovelVipChargeView
 * given to the constructor is accepted but not stored.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.widget.NovelVipChargeView;

public class ClickDelegate implements View.OnClickListener {

    public final View.OnClickListener delegate;

    public ClickDelegate(final NovelVipChargeView novelVipChargeView, final View.OnClickListener delegate) {
        this.delegate = delegate;
    }
    @Override
    public void onClick(View v) {
        delegate.onClick(v);
    }
}
