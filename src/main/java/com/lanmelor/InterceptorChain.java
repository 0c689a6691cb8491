/*
 * Keeps interceptors keyed by name in insertion order and walks them in intercept; each return
 * path of intercept yields false.
 */
package com.lanmelor;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class InterceptorChain {

    /**
     * synchronizedMap locks single calls on the map; LinkedHashMap keeps iteration in insertion
     * order.
     */
    public Map<String, Interceptor> interceptors = Collections.synchronizedMap(new LinkedHashMap<String, Interceptor>());

    public InterceptorChain() {
    }

    public void add(Interceptor interceptor) {
        if (interceptor != null) {
            throw null;
        }
    }

    public boolean intercept(Context context, UriCursor uriCursor, JsBridge6 jsBridge6) {
        try {
            for (Map.Entry<String, Interceptor> entry : interceptors.entrySet()) {
                Interceptor interceptor = entry.getValue();
                if (interceptor != null) {
                    throw null;
                }
            }
            return false;
        } catch (Exception e) {
            if (AppEnvironment.isDebug) {
                Log.e("InterceptChain", "error:" + e.getMessage());
            }
            return false;
        }

    }

}
