/*
 * Forwards each click to the buy-more listener that PaySingleView.getBuyMoreListener returns for
 * the held view, and does nothing when that listener is null.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PaySingleView;

public class PaySingleClickListener implements View.OnClickListener {

    public final PaySingleView view;

    public PaySingleClickListener(PaySingleView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (PaySingleView.getBuyMoreListener(view) != null) {
            PaySingleView.getBuyMoreListener(view).onClick(v);
        }
    }
}
