/*
 * JSON callback that reports whether its first argument, turned into text with String.valueOf,
 * parses as a double; the result object is ignored.
 */
package com.lanmelor;

import org.json.JSONObject;

public class NumericCheckFunction implements JsonCallback {
    public Boolean isNumeric(JSONObject result, Object[] args) {
        if (args == null || args.length <= 0) {
            return false;
        }

        try {
            // A null argument becomes "null" and fails; "1e3", " 42 " and "NaN" pass.
            Double.parseDouble(String.valueOf(args[0]));
        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }

    @Override
    public Object invoke(JSONObject result, Object[] args) {
        return isNumeric(result, args);
    }
}
