/*
 * Callback contract that takes a JSON object and an argument array and returns any object.
 */
package com.lanmelor;

import org.json.JSONObject;

public interface JsonCallback {
    Object invoke(JSONObject args, Object[] callback);
}
