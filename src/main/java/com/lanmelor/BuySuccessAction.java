package com.lanmelor;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

import common.common.ui.ext.widget.toast.SimpleToast;

public class BuySuccessAction extends AbstractInterceptor {
    public final BuySuccessTask host;

    /**
     * Shows the added-to-shelf toast, posts a shelf bus event and returns argsHolder unchanged.
     */
    @Override
    public ArgsHolder intercept(ArgsHolder argsHolder) {
        SimpleToast toast = SimpleToast.makeText(PayPreviewManager.getContext(this.host.manager),
                PayPreviewManager.getContext(this.host.manager).getResources()
                .getString(com.example.novelaarmerge.R.string.novel_buy_successed_add_to_shelf)).setDuration(3);
        // The callback is set before showToast so it is in place once the toast shows.
        toast.toastCallback = new PayPreviewCallback2(this);
        toast.showToast();
        NovelShelfUtils.postBusEvent(new NoOpImplementation());
        return argsHolder;
    }

    public BuySuccessAction(BuySuccessTask buySuccessTask) {
        this.host = buySuccessTask;
    }
}
