package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

/**
 * Scheme parameters to and from intents: each parameter becomes a string extra of the same name,
 * and a parameter string is the scheme path with the parameters as its query.
 */
public final class IntentHelper {

    /** The scheme path of the cursor with the extra parameters appended as its query. */
    public static String buildParamString(UriCursor target, Map<String, String> extra) {
        Uri.Builder builder = new Uri.Builder();
        if (target != null && target.uri != null) {
            builder.encodedPath(target.uri.getPath());
        }
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }

    /** Puts each parameter into the intent as a string extra. */
    public static void dispatchParams(Map<String, String> params, Intent intent) {
        if (params == null || intent == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
    }

    /** The same as dispatchParams: the parameters go into the intent's extras. */
    public static void applyParams(Map<String, String> params, Intent intent) {
        dispatchParams(params, intent);
    }

    /** Starts the activity of that class name with the extras of the given intent. */
    public static void startWithParams(Context context, String targetClass, Intent extras) {
        if (context == null || targetClass == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, targetClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
