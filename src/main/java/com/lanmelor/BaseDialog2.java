/*
 * Dialog base that builds a presenter injector for itself and injects presenters in the
 * constructor, then releases them in dismiss, so presenter lifetime follows the dialog's; toast
 * callbacks show messages while the request-error and error callbacks do nothing unless
 * overridden.
 */
package com.lanmelor;

import android.app.Dialog;
import android.content.Context;

import com.hz.lib.xutil.tip.ToastUtils;

public abstract class BaseDialog2 extends Dialog implements BaseView {

    public PresenterInjector helper;


    public BaseDialog2(Context context, int themeId) {
        super(context, themeId);
        // Injection finishes inside this constructor, so presenters already exist when a subclass
        // constructor body runs.
        this.helper = new PresenterInjector(this);
        helper.injectPresenters();
    }
    @Override
    public void dismiss() {
        super.dismiss();
        helper.releasePresenters();
    }

    @Override
    public final void onToast(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void onRequestError(String msg) {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onToast() {
        ToastUtils.toast("无法连接网络，请检查网络");
    }



}
