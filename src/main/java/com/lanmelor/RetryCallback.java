/*
 * Pay request callback: failure shows a toast, and success passes the result in a RetryRunnable to
 * NovelShelfUtils.postToMain.
 */
package com.lanmelor;

import app.novel.sdk.ui.widget.toast.ToastHelper;

public class RetryCallback implements Callback6 {

    public final PayControllerImpl holder;
    public final int requestId;

    public RetryCallback(PayControllerImpl holder, int requestId) {
        this.holder = holder;
        this.requestId = requestId;
    }

    @Override
    public void onFailure() {
        // The toast text says, in Chinese, that the network failed and to try again later.
        ToastHelper.makeText(
                holder.view.getContext(),
                "网络异常，请稍后再试"
        ).show();
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a BeanProductResult throws ClassCastException here.
        BeanProductResult response = (BeanProductResult) result;
        NovelShelfUtils.postToMain(new RetryRunnable(this, response));
    }
}
