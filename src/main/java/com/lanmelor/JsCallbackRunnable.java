/*
 * Spins the calling thread until NovelJsBridge.reservedLabel becomes non-empty or the time limit
 * passes. If the label is still empty it reports an error through the callback bundle's
 * errorListener. Otherwise it builds a JSON result and posts a call to the function named by the
 * label through the bridge.
 */
package com.lanmelor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 等待回调函数名就绪（最多 5 秒），再把调起结果回传给 JS
 */
public class JsCallbackRunnable implements Runnable {
    public final JsBridge bridge;
    public final DependencyBundle callback;
    public final String actionName;
    public final String url;
    public final String tag;

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        long endTime;
        // The loop has no sleep or wait, so it keeps the thread busy for as long as it polls.
        while (true) {
            endTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(NovelJsBridge.reservedLabel)) {
                break;
            } else if (endTime - startTime >= 5 * 1000) {
                break;
            }
        }
        try {
            // Checked again because the loop also ends on timeout with the label still empty.
            if (TextUtils.isEmpty(NovelJsBridge.reservedLabel)) {
                if (callback != null) {
                    callback.errorListener.onError(0, "fe return error");
                }
            } else {
                // This local shadows the callback field; from here on, "callback" refers to the
                // JSON result.
                JSONObject callback = new JSONObject();
                JSONObject dataObj = new JSONObject();
                dataObj.put("id", bridge.generateId(actionName, url, tag));
                dataObj.put("actionName", actionName);
                JSONObject data = new JSONObject();
                data.put("url", url);
                dataObj.put("data", data);
                callback.put("status", 0);
                callback.put("message", "调起成功");
                callback.put("data", dataObj);
                // For a label "cb" this yields
                // cb({"status":0,"message":...,"data":{"id":...,"actionName":...,"data":{"url":...}}}).
                String js = NovelJsBridge.reservedLabel + "(" + callback + ")";
                if (bridge.getNovelBridge() != null) {
                    bridge.getNovelBridge().postAsync(js);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JsCallbackRunnable(JsBridge bridge, DependencyBundle callback, String actionName, String url, String tag) {
        this.bridge = bridge;
        this.callback = callback;
        this.actionName = actionName;
        this.url = url;
        this.tag = tag;
    }
}
