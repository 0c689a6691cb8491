package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayContainerView;

/**
 * The close icon of the pay panel: handed to the container's own click listener (the popup that
 * shows the panel closes it); without one the tap does nothing.
 */
public class PayCloseClickListener implements View.OnClickListener {
    public final PayContainerView container;

    public PayCloseClickListener(PayContainerView container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener listener = PayContainerView.getClickListener(container);
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
