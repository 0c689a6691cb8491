package com.lanmelor;

import org.json.JSONObject;

/**
 * The "find" operator: true when the text of args[0] contains the text of args[1].
 */
public class FindOperator implements JsonCallback {
    @Override
    public Object invoke(JSONObject result, Object[] args) {
        if (args == null || args.length < 2 || args[0] == null || args[1] == null) {
            return false;
        }
        return String.valueOf(args[0]).contains(String.valueOf(args[1]));
    }
}
