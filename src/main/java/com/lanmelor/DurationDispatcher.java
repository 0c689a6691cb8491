/*
 * Handles "duration" URI commands that open and close named timing slots. dispatch checks the
 * first segment and reads a required "key" and an optional "options" from the JSON "params"
 * parameter. It then acts on the next segment: "appear" starts a slot on the Flow and records it
 * in activeSlots, and "disappear" ends the slot and marks that record ended. Each outcome writes
 * result JSON onto the cursor, built with code 0 on success and with an error code otherwise.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.ubc.Flow;

import app.common.ui.helper.ActivityTracker;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class DurationDispatcher extends BaseHandler {
    public static final boolean debugEnabled2 = DebugConfig.DEBUG;
    /**
     * Holds slots by key in insertion order, so the first keys are the oldest ones, and appear
     * trims from the front.
     */
    public LinkedHashMap<String, DurationSlot> activeSlots = new LinkedHashMap<>();
    /**
     * Receives the start and end calls. When it is null, dispatch still updates activeSlots and
     * replies with success, and only logs the missing flow.
     */
    public Flow flow;

    @Override
    public Class<? extends RouteTarget> findHandlerClass(String str) {
        return null;
    }

    @Override
    public String getName() {
        return "dispatcher_not_first_level";
    }

    @Override
    public boolean dispatch(Context context, UriCursor uriCursor, JsBridge6 jsBridge) {
        String action = uriCursor.nextSegment(false);
        if (debugEnabled2) {
            Log.i("UBCDurationDispatcher", "invoke:" + uriCursor);
        }
        // A cursor with no further segments counts as handled, and no result JSON is written.
        if (uriCursor.ended) {
            return true;
        }
        if (!TextUtils.equals(action, "duration")) {
            uriCursor.json = OrderJsonBuilder.build(null, 301);
            return false;
        }
        JSONObject jSONObject = ActivityTracker.parseJson(uriCursor.getParam("params"));
        String strOptString = jSONObject.optString("key");
        String strOptString2 = jSONObject.optString("options");
        // A missing "key" makes optString return an empty string, so the request fails with code
        // 202 before the second segment is read.
        if (TextUtils.isEmpty(strOptString)) {
            uriCursor.json = OrderJsonBuilder.build(null, 202);
            return false;
        }
        String action2 = uriCursor.nextSegment(true);
        if (action2.equals("disappear")) {
            boolean z = debugEnabled2;
            if (z) {
                Log.i("UBCDurationDispatcher", "disappear");
            }
            Flow flow = this.flow;
            if (flow != null) {
                flow.endSlot(strOptString);
            } else if (z) {
                Log.i("UBCDurationDispatcher", "UBCDurationDispatcher slog/flowid = null");
            }
            if (this.activeSlots.containsKey(strOptString)) {
                // A key that appear never recorded is skipped here, but the flow end call above
                // has already run.
                this.activeSlots.get(strOptString).setEnded(true);
            }
            uriCursor.json = OrderJsonBuilder.build(jsBridge, uriCursor, 0);
            return true;
        }
        if (!action2.equals("appear")) {
            if (debugEnabled2) {
                Log.i("UBCDurationDispatcher", "UBCDurationDispatcher  no specified action");
            }
            uriCursor.json = OrderJsonBuilder.build(null, 302);
            return false;
        }
        boolean z2 = debugEnabled2;
        if (z2) {
            Log.i("UBCDurationDispatcher", "appear");
        }
        // Keep only the 50 most recently added slots
        if (this.activeSlots.size() > 50) {
            // Trimming runs before the new key is added and removes the (size minus 50) oldest
            // keys. For example, with 53 entries, the first three inserted keys are dropped.
            String[] strArr = this.activeSlots.keySet().toArray(new String[0]);
            for (int i = 0; i < strArr.length - 50; i++) {
                this.activeSlots.remove(strArr[i]);
            }
        }
        Flow flow2 = this.flow;
        if (flow2 != null) {
            flow2.startSlot(strOptString, ActivityTracker.parseJson("" + strOptString2));
        } else if (z2) {
            Log.i("UBCDurationDispatcher", "UBCDurationDispatcher slog/flowid = null");
        }
        // A key that is already present keeps its existing entry, including its ended flag, even
        // though the flow slot is started again above.
        if (!this.activeSlots.containsKey(strOptString)) {
            this.activeSlots.put(strOptString, new DurationSlot(this, strOptString, strOptString2, false));
        }
        uriCursor.json = OrderJsonBuilder.build(jsBridge, uriCursor, 0);
        return true;
    }
}
