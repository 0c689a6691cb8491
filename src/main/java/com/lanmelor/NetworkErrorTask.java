/*
 * Runnable that shows a fixed network-error toast, taking its Context from the owner callback's
 * delegate chain.
 */
package com.lanmelor;

import app.novel.sdk.ui.widget.toast.ToastHelper;

public class NetworkErrorTask implements Runnable {
    public final MainThreadCallback owner;

    public NetworkErrorTask(MainThreadCallback obj) {
        this.owner = obj;
    }

    @Override
    public void run() {
        ToastHelper.makeText(this.owner.delegate.owner.getContext(), "网络异常，请稍后再试").show();
    }
}
