package com.lanmelor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Stands behind the proxy NetworkStatus.convertToTranslucentWithProxy hands to
 * Activity.convertToTranslucent: the framework's TranslucentConversionListener callback
 * (onTranslucentConversionComplete(boolean drawComplete)) is passed on to the toggle callback.
 */
public class TranslucentInvocationHandler implements InvocationHandler {
    public final ToggleCallback callback;

    public TranslucentInvocationHandler(ToggleCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        boolean drawComplete = false;
        if (args != null && args.length == 1 && args[0] instanceof Boolean) {
            drawComplete = (Boolean) args[0];
        }
        if (callback != null) {
            callback.onToggle(drawComplete);
        }
        return null;
    }
}
