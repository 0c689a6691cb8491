package com.lanmelor;

import org.json.JSONObject;

/** A js bridge object of a web page: runs script in the page and answers its callbacks. */
public interface JsInterface {
    void evaluateJs(String js);

    void postJsonObject(JSONObject json, String callback);

    void postJs(String callback, String data);
}
