/*
 * Adds presenter handling to the event and lifecycle window. After the superclass constructors
 * have registered the window, the PresenterInjector built for it injects presenters, and it
 * releases them in onDestroy. The error callbacks are empty, while the toast callbacks show the
 * given message or a fixed no-network text.
 */
package com.hz.wzsdk.common.base.window;

import android.app.Activity;

import com.hz.lib.xutil.tip.ToastUtils;
import com.lanmelor.BaseView;
import com.lanmelor.PresenterInjector;

public abstract class MvpWindow extends EventBusWindow  implements BaseView {

    private PresenterInjector proxy = new PresenterInjector(this);
    public MvpWindow(Activity context) {
        super(context);
        proxy.injectPresenters();
    }


    @Override
    public void onError(String message) {

    }

    @Override
    public void onRequestError(String errorMsg) {

    }

    @Override
    public final void onToast(String message) {
        ToastUtils.toast(message);
    }

    @Override
    public final void onToast() {
        ToastUtils.toast("无法连接网络，请检查网络");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (proxy != null){
            proxy.releasePresenters();
        }
    }
}
