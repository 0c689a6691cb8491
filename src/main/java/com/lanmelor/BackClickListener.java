package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

/**
 * The pay view's back icon: hands the click on to the listener set with
 * setOnBackIconClickListener, if any.
 */
public class BackClickListener implements View.OnClickListener {
    public final PayMultiView payMultiView;

    public BackClickListener(PayMultiView payMultiView) {
        this.payMultiView = payMultiView;
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener listener = PayMultiView.getBackIconClickListener(payMultiView);
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
