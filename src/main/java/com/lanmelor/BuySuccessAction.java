/*
 * After a purchase succeeds, shows a toast from the buy-succeeded string resource with duration 3
 * and a callback, posts a bus event, then returns the arguments.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

import app.novel.sdk.ui.widget.toast.ToastHelper;

public class BuySuccessAction extends AbstractInterceptor {
    public final BuySuccessTask host;

    @Override
    public ArgsHolder execute(ArgsHolder argsHolder) {
        ToastHelper toast = ToastHelper.make(PayPreviewManager.getContext(this.host.manager),
                PayPreviewManager.getContext(this.host.manager).getResources()
                .getString(com.example.novelaarmerge.R.string.novel_buy_successed_add_to_shelf)).setDuration(3);
        // The callback is set before show so it is in place once the toast shows.
        toast.callback = new PayPreviewCallback2(this);
        toast.show();
        // The bus event is posted right after show and does not wait for the toast callback.
        NovelShelfUtils.postBusEvent(new NoOpImplementation());
        // The incoming holder is returned as is.
        return argsHolder;
    }

    public BuySuccessAction(BuySuccessTask buySuccessTask) {
        this.host = buySuccessTask;
    }
}
