package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayContainerView;

/**
 * "Buy more" on the single-chapter page: the multi-chapter page gets the container's pay data and
 * slides in.
 */
public class PayBuyMoreListener implements View.OnClickListener {
    public final PayContainerView container;

    public PayBuyMoreListener(PayContainerView container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        PayContainerView.getMultiView(container).bindPayView(PayContainerView.getParentView(container),
                PayContainerView.getPayModel(container), PayContainerView.getBuyInfo(container),
                PayContainerView.getGid(container));
        PayContainerView.switchToMulti(container);
    }
}
