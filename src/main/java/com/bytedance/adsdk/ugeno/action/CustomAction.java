/*
 * Hands the action to a ResultListener4 registered under its type in the view's
 * CustomActionRegistry. That listener answers through onResult, which ignores the string it
 * receives and forwards the view, type and payload to the action listener. When no listener exists
 * yet, a DefaultResultListener is registered so a later handle call finds one; handle returns
 * false either way.
 */
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;

import com.lanmelor.CustomActionRegistry;
import com.lanmelor.DefaultResultListener;
import com.lanmelor.ResultListener4;
import com.lanmelor.StringCallback2;

public class CustomAction extends ActionHandler implements StringCallback2 {
    public ResultListener4 delegate;

    public CustomAction(Context context) {
        super(context);
    }

    @Override
    public boolean handle(Object... args) {
        CustomActionRegistry registry = this.view.getCustomActionRegistry();
        if (registry != null) {
            ResultListener4 resultListener = registry.getListener(this.type);
            this.delegate = resultListener;
            if (resultListener != null) {
                resultListener.onResult(this);
            } else {
                // nothing registered for this type yet
                registry.register(this.type, new DefaultResultListener());
            }
        }
        return false;
    }

    @Override
    public void onResult(String str) {
        this.listener.onDataReady(this.view, this.type, this.data.getPayload());
    }
}
