/*
 * Handles the outcome of a pay preview request for a PayPreviewManager. On success it posts a
 * BeanProductResultTask to the UI thread. On failure it hides the manager's loading view, if there
 * is one, and shows a network error toast.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;
import app.novel.sdk.ui.widget.toast.ToastHelper;

public class PayPreviewCallback3 implements Callback6 {
    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException if the result is of any other type.
        BeanProductResult beanProductResult = (BeanProductResult) o;
        NovelShelfUtils.runOnUiThread(new BeanProductResultTask(this, beanProductResult));
    }

    @Override
    public void onFailure() {
        if (PayPreviewManager.getLoadingView(this.manager) != null) {
            PayPreviewManager.getLoadingView(this.manager).hide();
        }
        ToastHelper.makeText(PayPreviewManager.getContext(this.manager), "网络异常，请稍后再试").show();
    }

    public final int requestCode;

    public final PayPreviewManager manager;

    public PayPreviewCallback3(PayPreviewManager manager, int requestCode) {

        this.manager = manager;
        this.requestCode = requestCode;

    }
}
