package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns a scheme's query parameters into an activity start: interceptors may take the uri first,
 * then the parameters become the intent's extras and flags and the intent is started.
 */
public class RouterManager {
    /** Takes a scheme uri before any intent is built. */
    public interface Interceptor {
        boolean intercept(Context context, UriCursor cursor);
    }

    public static final RouterManager instance = new RouterManager();

    public final List<Interceptor> interceptors = new ArrayList<>();

    public static RouterManager getInstance() {
        return instance;
    }

    public boolean interceptUri(Context context, UriCursor cursor) {
        for (Interceptor interceptor : interceptors) {
            if (interceptor.intercept(context, cursor)) {
                return true;
            }
        }
        return false;
    }

    /** A class name the parameters ask for ("activity"), or null to keep the intent's component. */
    public String resolveActivity(UriCursor cursor, Map<String, String> params) {
        return params == null ? null : params.remove("activity");
    }

    /** Every parameter left becomes a string extra of the same name. */
    public void applyParams(Map<String, String> params, Intent intent) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
    }

    /** The whole parameter set also goes along as one JSON extra, "params". */
    public void applyExtras(Map<String, String> params, Intent intent) {
        if (params != null && !params.isEmpty()) {
            intent.putExtra("params", new org.json.JSONObject(params).toString());
        }
    }

    /** A numeric "flags" parameter is added to the intent's flags. */
    public void applyFlags(Map<String, String> params, Intent intent) {
        String flags = params == null ? null : params.get("flags");
        if (!TextUtils.isEmpty(flags)) {
            try {
                intent.addFlags(Integer.parseInt(flags));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public void launch(Context context, String activityClass, Intent intent) {
        if (!TextUtils.isEmpty(activityClass)) {
            intent.setClassName(context, activityClass);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
