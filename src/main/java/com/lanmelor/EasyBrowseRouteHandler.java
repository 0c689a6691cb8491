/*
 * Routes "easybrowse" scheme URIs to an activity. dispatch reads the action segment and query
 * params, lets RouterManager intercept first, then builds an Intent whose component comes from the
 * action and the "type" param. Unless the cursor has already ended, RouterManager fills in params,
 * extras and flags and launches it. Every outcome records a status in uriCursor.json, except an
 * intercept or an ended cursor: 202 for missing action or params, 302 for an unknown action, and 0
 * for a launch.
 */
package com.lanmelor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.novel.view.activity.NovelLightBrowserActivity;

import java.util.HashMap;

public class EasyBrowseRouteHandler extends BaseHandler {
    public static final boolean DEBUG = AppRuntime3.DEBUG;
    public static final String TAG = EasyBrowseRouteHandler.class.getSimpleName();
    public static HashMap<String, Class<? extends BaseHandler>> activityMap = new HashMap<>();
    public static HashMap<String, String> aliasMap;

    static {
        // The alias map starts empty here. In debug builds each of its values must load with
        // Class.forName, or class initialization fails with IllegalArgumentException.
        HashMap<String, String> hashMap = new HashMap<>();
        if (DEBUG) {
            for (String path : hashMap.values()) {
                Class<?> clazz = null;
                try {
                    clazz = Class.forName(path);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                if (clazz == null) {
                    throw new IllegalArgumentException(StringUtils3.concat("someone changed this Activity path,need check ---", path));
                }
            }
        }
        aliasMap = hashMap;
    }

    @Override
    public boolean dispatch(Context context, UriCursor uriCursor, JsBridge6 appInterface) {
        String action;
        Intent intent;
        String targetCls;
        String type;
        System.currentTimeMillis();
        action = uriCursor.nextSegment(false);
        HashMap<String, String> params = uriCursor.queryParams;
        // An empty action, a null param map or a map with no entries fails with 202. The log line
        // is written only while the cursor has not ended.
        if (TextUtils.isEmpty(action) || params == null || params.size() <= 0) {
            if (!uriCursor.ended) {
                UriLogger.log(uriCursor.uri, "no action/params");
            }
            if (DEBUG) {
                Log.w(TAG, "Uri action/params is null");
            }
            uriCursor.json = OrderJsonBuilder.build(null, 202);
            return false;
        }
        // An intercepting router consumes the URI completely: it returns true with no intent built
        // and no json set by this method.
        boolean interceptUri = RouterManager.getInstance().interceptUri(context, uriCursor);
        if (interceptUri) {
            if (!uriCursor.ended) {
                UriLogger.log(uriCursor.uri, uriCursor.mode);
            }
            return true;
        }
        intent = new Intent();
        switch (action) {
            case "linkage":
            case "open": {
                if (TextUtils.equals(action, "open")) {
                    ReportHelper3 reporter = AppRuntime3.getReporter();
                    reporter.report(context, uriCursor, appInterface, action, params);
                }
                // "type" is removed, so it is not among the params passed on later. For example,
                // type "Video" plus an isSearchVideo key becomes "searchvideo", while "VIDEO"
                // alone becomes "video".
                type = params.remove("type");
                if ("video".equalsIgnoreCase(type) && params.containsKey("isSearchVideo")) {
                    type = "searchvideo";
                }
                if (!TextUtils.isEmpty(type)) {
                    type = type.toLowerCase();
                }
                // A missing or unaliased type gives null from the map, which sends control to the
                // browser activity.
                targetCls = EasyBrowseRouteHandler.aliasMap.get(type);
                if (TextUtils.isEmpty(targetCls)) {
                    // "newbrowser" is consumed from params in both branches.
                    boolean isToWeb = TextUtils.equals(params.remove("newbrowser"), "1");
                    if (isToWeb) {
                        intent.setComponent(new ComponentName(context.getApplicationContext(), NovelLightBrowserActivity.class));
                    } else {
                        intent.setComponent(new ComponentName(context.getApplicationContext(), NovelLightBrowserActivity.class));
                    }
                    break;
                } else {
                    intent.setComponent(new ComponentName(context.getApplicationContext(), targetCls));
                    break;
                }
            }
            case "hybrid": {
                // Unlike "linkage", which skips the reporter, "hybrid" is always reported, just as
                // "open" is.
                ReportHelper3 reporter2 = AppRuntime3.getReporter();
                reporter2.report(context, uriCursor, appInterface, action, params);
                if (params.containsKey("pageStyle") && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    intent.setComponent(new ComponentName(context.getApplicationContext(), NovelLightBrowserActivity.class));
                } else {
                    intent.setComponent(new ComponentName(context.getApplicationContext(), NovelLightBrowserActivity.class));
                }
                break;
            }
            default: {
                if (!uriCursor.ended) {
                    UriLogger.log(uriCursor.uri, "unknown action");
                }
                if (DEBUG) {
                    Log.w(TAG, "Uri action is unknown");
                }
                uriCursor.json = OrderJsonBuilder.build(null, 302);
                return false;
            }
        }
        // An ended cursor stops after the intent is built: nothing is launched and json is left as
        // it was.
        if (uriCursor.ended) {
            return true;
        }
        // Params, extras and flags must be applied before launch, because launch receives the
        // finished intent.
        String targetHandler = RouterManager.getInstance().resolveActivity(uriCursor, params);
        RouterManager.getInstance().applyParams(params, intent);
        RouterManager.getInstance().applyExtras(params, intent);
        RouterManager.getInstance().applyFlags(params, intent);
        RouterManager.getInstance().launch(context, targetHandler, intent);
        uriCursor.json = OrderJsonBuilder.build(appInterface, uriCursor, 0);
        return true;
    }

    @Override
    public String getName() {
        return "easybrowse";
    }

    @Override
    public Class<? extends RouteTarget> findHandlerClass(String action) {
        // Returns null for any action not present in activityMap.
        return activityMap.get(action);
    }
}
