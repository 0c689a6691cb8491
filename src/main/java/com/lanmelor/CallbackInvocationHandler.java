/*
 * Proxy handler that reads the first argument of any invoked method as a boolean, passes it to the
 * held callback's onToggle as a ToggleCallback, and always returns null.
 */
package com.lanmelor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class CallbackInvocationHandler implements InvocationHandler {

    public ResultCallback2 callback;

    public CallbackInvocationHandler(ResultCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (callback != null) {
            try {
                // If args is null or empty, or args[0] is not a Boolean, the catch below reports
                // false instead.
                boolean result = (boolean) args[0];
                ((ToggleCallback) callback).onToggle(result);
            } catch (Exception e) {
                e.printStackTrace();
                ((ToggleCallback) callback).onToggle(false);
            }
        }
        return null;
    }
}
