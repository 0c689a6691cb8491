/*
 * Click listener that wraps a delegate: when the pay state is NOT_PAY it first calls into the
 * owner, then forwards the click; with no delegate the click is ignored entirely.
 */
package com.lanmelor;

import android.view.View;

import com.lanmelor.PayState;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class PayGateClickListener
implements View.OnClickListener {
    public final ZLAndroidWidget.a owner;
    public final View.OnClickListener delegate;
    public final PayState payState;

    public PayGateClickListener(ZLAndroidWidget.a owner, View.OnClickListener delegate, PayState payState) {
        this.owner = owner;
        this.delegate = delegate;
        this.payState = payState;
    }

    @Override
    public void onClick(View view) {
        if (this.delegate != null) {
            if (this.payState == PayState.NOT_PAY) {
                // Runs before the delegate, so the delegate sees its effects.
                this.owner.val$EmQaUœEmQaUڶœ.UiqtmőUiqtmੇő();
            }
            this.delegate.onClick(view);
        }
    }
}
