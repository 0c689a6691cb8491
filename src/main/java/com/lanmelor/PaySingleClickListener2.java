package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PaySingleView;

/**
 * When clicked, opens the discount dialog of the held view and then reports a page click to the
 * tracker.
 */
public class PaySingleClickListener2 implements View.OnClickListener {

    public final PaySingleView view;
    
    public PaySingleClickListener2(PaySingleView view) {
        this.view = view;

    }

    @Override
    public void onClick(View v) {
        PaySingleView.openDiscountDialog(view);
        ReaderTtsTracker.getInstance().reportYhPageClick();

    }
}
