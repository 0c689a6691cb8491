/*
 * Serves a key-value storage request from page script. run parses the JSON request, does a get,
 * set or delete on the view's storage, then loads a javascript: URL that calls callbackName with a
 * JSON result. Nothing happens if the view has no WebView.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class WebStorageTask implements Runnable
{
    public final BrowserView bridge;
    public final String requestJson;
    public final String callbackName;

    @Override
    public void run()
    {
        if (BrowserView.getWebView(bridge) == null) {
            return;
        }
        try
        {
            JSONObject request = new JSONObject(requestJson);
            String opt = request.optString("action");
            String key = request.optString("key");
            // A missing action or key ends the task with no callback to the page.
            if (TextUtils.isEmpty(opt) || TextUtils.isEmpty(key))
            {
                return;
            }
            String param = request.optString("data");
            // Only get fills result; set, delete and unknown actions all answer with empty data.
            String result = "";
            if (opt.equalsIgnoreCase("get"))
            {
                result = BrowserView.getStorage(bridge).getString(key, "");
            }
            else if (opt.equalsIgnoreCase("set"))
            {
                BrowserView.getStorage(bridge).putString(key, param);
            }
            else if (opt.equalsIgnoreCase("delete"))
            {
                BrowserView.getStorage(bridge).remove(key);
            }
            JSONObject resultObj = new JSONObject();
            // Every reply that gets this far has errno "1" and errmsg "success". For example, a
            // get of a missing key sends {"errno":"1","errmsg":"success","data":""}.
            resultObj.putOpt("errno", "1");
            resultObj.putOpt("errmsg", "success");
            resultObj.putOpt("data", result);
            String resultStr = resultObj.toString();

            if (BrowserView.debugEnabled)
            {
                // Only the result length is logged, not the stored value.
                Log.i("UtilsJS", "webStorage action:" + opt + " key:" + key
                    + " result:" + result.length());
            }

            String request2 = "javascript:" + callbackName + "(" + resultStr + ");";
            final String request3 = request2;
            BrowserView.getWebView(bridge).loadUrl(request3);
        }
        catch (JSONException e)
        {
            // For malformed JSON the trace is printed and the page gets no callback.
            e.printStackTrace();
        }
    }

    public WebStorageTask(final BrowserView bridge, final String requestJson, final String callbackName)
    {
        this.bridge = bridge;
        this.requestJson = requestJson;
        this.callbackName = callbackName;
    }
}
