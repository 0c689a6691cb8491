/*
 * Runnable that, when run, shows a network-error toast using the context of the host's fragment.
 */
package com.lanmelor;

import app.novel.sdk.ui.widget.toast.ToastHelper;

// 网络错误提示信息
public class NetworkErrorToast implements Runnable {

    public final HostFragment host;

    /**
     * The host is kept so the context is read at run time, not when this object is built.
     */
    public NetworkErrorToast(HostFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        ToastHelper.makeText(host.fragment.getContext(), "网络异常，请稍后再试").show();
    }
}
