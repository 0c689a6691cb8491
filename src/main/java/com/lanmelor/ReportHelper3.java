package com.lanmelor;

import android.content.Context;

import java.util.HashMap;

/**
 * The host's statistics hook for scheme launches (AppRuntime3.getReporter): told of each "open"
 * and "hybrid" route with its action and parameters.
 */
public interface ReportHelper3 {
    default void report(Context context, UriCursor uriCursor, JsBridge6 appInterface, String action,
                        HashMap<String, String> params) {
    }
}
