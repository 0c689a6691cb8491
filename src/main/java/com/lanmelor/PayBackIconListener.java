package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayContainerView;

/**
 * The back icon of the multi-chapter page: the single-chapter page slides back in.
 */
public class PayBackIconListener implements View.OnClickListener {
    public final PayContainerView container;

    public PayBackIconListener(PayContainerView container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        PayContainerView.switchToSingle(container);
    }
}
