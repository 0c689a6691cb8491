package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import app.common.ui.helper.ActivityTracker;
import app.receiver.JsBroadcastReceiver;

/**
 * The light browser's "datachannel" dispatcher, registered on the browser view for the page's
 * data-channel scheme calls (params: page, action, jscallback, data):
 * <ul>
 * <li>registerReceiver: the page hears broadcasts of that action: each one runs its js function
 * (jscallback) with the action and the broadcast's data in the page (a receiver registered once per
 * page, action and function);</li>
 * <li>sendBroadcast: sends the data to the app's receivers of that action.</li>
 * </ul>
 * Any other call is answered with 302 (action not found).
 */
public class DynamicSchemeDispatcher extends BaseHandler {
    public final SchemeContext schemeContext;
    public final DebugConfig debugConfig;
    /** Runs a receiver's javascript in the light browser's page. */
    public final StringCallback3 pageScript;

    public DynamicSchemeDispatcher(SchemeContext schemeContext, DebugConfig debugConfig) {
        this.schemeContext = schemeContext;
        this.debugConfig = debugConfig;
        this.pageScript = script -> ((PresenterSchemeContext) schemeContext).presenter.runJavascript(script);
    }

    @Override
    public Class<? extends RouteTarget> findHandlerClass(String target) {
        return null;
    }

    @Override
    public String getName() {
        return "datachannel";
    }

    @Override
    public boolean dispatch(Context context, UriCursor cursor, JsBridge6 bridge) {
        String action = cursor.nextSegment(false);
        if (DebugConfig.DEBUG) {
            Log.i("DynamicSchemeDispatcher", "invoke:" + cursor);
        }
        if (cursor.ended) {
            return true;
        }
        JSONObject params = ActivityTracker.parseJson(cursor.getParam("params"));
        if ("registerReceiver".equals(action)) {
            JsBroadcastReceiver receiver = new JsBroadcastReceiver(pageScript, params.optString("jscallback"),
                    cursor.authority, params.optString("page"), params.optString("action"));
            if (TextUtils.isEmpty(receiver.action) || TextUtils.isEmpty(receiver.jsFunctionName)) {
                cursor.json = OrderJsonBuilder.build(null, 202);
                return false;
            }
            if (!StatsReporter2.isSameItemInList(receiver)) {
                StatsReporter2.registerWebReceiver(receiver);
            }
            cursor.json = OrderJsonBuilder.build(bridge, cursor, 0);
            return true;
        }
        if ("sendBroadcast".equals(action)) {
            if (!StatsReporter2.sendBroadcastData(context, params.optString("action"), params.optString("data"))) {
                cursor.json = OrderJsonBuilder.build(null, 202);
                return false;
            }
            cursor.json = OrderJsonBuilder.build(bridge, cursor, 0);
            return true;
        }
        cursor.json = OrderJsonBuilder.build(null, 302);
        return false;
    }
}
