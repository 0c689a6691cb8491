package com.lanmelor;

import org.json.JSONObject;

/**
 * The "exist" operator: true when args[0] is present and its text is not empty.
 */
public class ExistOperator implements JsonCallback {
    @Override
    public Object invoke(JSONObject result, Object[] args) {
        if (args == null || args.length == 0 || args[0] == null || args[0] == JSONObject.NULL) {
            return false;
        }
        return String.valueOf(args[0]).length() > 0;
    }
}
