/*
 * Shows a toast built from a string resource with duration 3 and a listener bound to this action,
 * then posts a NoOpImplementation bus event; execute always returns null.
 */
package com.lanmelor;

import com.example.novelaarmerge.R;
import app.novel.sdk.ui.widget.toast.ToastHelper;

public class AddToShelfAction extends AbstractInterceptor {

    public final NovelJsBridge host;

    public AddToShelfAction(NovelJsBridge novelJsBridge) {
        this.host = novelJsBridge;
    }

    @Override
    public ArgsHolder execute(ArgsHolder argsHolder) {
        ToastHelper toast = ToastHelper.make(AppEnvironment.getContext(), this.host.getContext().getResources().getString(R.string.novel_buy_successed_add_to_shelf)).setDuration(3);
        // The listener is attached before show() so it is in place when the toast is displayed.
        toast.callback = new ToastShowListener(this);
        toast.show();
        CursorUtils.postBusEvent(new NoOpImplementation());
        return null;
    }
}
