/*
 * execute copies the parameters, storing the copy and the callback on this runner. It then moves
 * them to a fresh runner with the same context, which HttpsPostTask runs on a new thread. The
 * static accessors expose a runner's context and parameters and pass a response body into
 * sendResult. sendResult turns any body into a JSON string that has a status.
 */
package com.lanmelor;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在后台线程执行请求，并将结果以JSON字符串回调
 */
public class JsonCallbackRunner {

    public Context context = null;

    public JsonCallbackRunner(Context context) {
        this.context = context;
    }

    /**
     * 结果回调接口
     */
    public interface ResultCallback {
        public void onResult(Object obj);
    }

    // 结果回调接口实例
    public ResultCallback callback = null;

    // 请求参数
    public HashMap params = null;

    public static Context getContext(JsonCallbackRunner runner) {
        return runner.context;
    }

    /**
     * 得到请求参数
     */
    public static HashMap getParams(JsonCallbackRunner runner) {
        return runner.params;
    }

    public static void deliverResult(JsonCallbackRunner runner, String body) {
        runner.sendResult(body);
    }

    /**
     * 发送请求
     *
     * @param params   请求参数
     * @param callback 结果回调接口实例
     */
    public void execute(HashMap params, ResultCallback callback) {
        // A null map throws NullPointerException here, before any thread starts. This runner keeps
        // only the latest call's parameters and callback.
        this.params = copyParams(params);
        this.callback = callback;

        // Each request runs on its own runner, so a later call does not change an earlier request.
        JsonCallbackRunner request = new JsonCallbackRunner(context);
        request.params = this.params;
        request.callback = callback;
        HttpsPostTask task = new HttpsPostTask(request);
        Thread tThread = new Thread(task);
        tThread.start();
    }

    /**
     * 复制请求参数
     *
     * @param p 请求参数
     */
    public final HashMap copyParams(HashMap p) {
        HashMap result = new HashMap();
        Iterator itr = p.keySet().iterator();
        while (itr.hasNext()) {
            Object rawKey = itr.next();
            // Keys become strings, so an Integer 1 and a String "1" collapse into one entry, and
            // the one iterated later wins. A null key throws here. Values are put by reference,
            // not cloned.
            String key = rawKey.toString();
            Object value = p.get(rawKey);
            result.put(key, value);
        }

        return result;
    }

    /**
     * 将结果以JSON字符串返回，缺少status时置为-1
     */
    public final void sendResult(String body) {
        // A null body is parsed as empty text, which is not a JSON object, so it falls into the
        // catch below and becomes {"status":-1}.
        if (null == body) {
            body = "";
        }

        JSONObject result = null;
        try {
            result = new JSONObject(body);

            // A valid object that has no status gains "status":-1, so {"a":1} is delivered with
            // both keys. An existing status is kept whatever its value.
            if (!result.has("status")) {
                result.put("status", -1);
            }
        } catch (JSONException ex) {
            result = new JSONObject();
            try {
                result.put("status", -1);
            } catch (JSONException exx) {
                exx.printStackTrace();
            }
        }

        // The callback receives the JSON as a String, not as a JSONObject. The result is dropped
        // when no callback is set.
        if (callback != null) {
            callback.onResult(result.toString());
        }
    }
}
