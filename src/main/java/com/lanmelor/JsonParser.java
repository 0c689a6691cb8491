/*
 * Converts one org.json JSONObject into a value of type T.
 */
package com.lanmelor;

import org.json.JSONObject;

public interface JsonParser<T> {

    T parse(JSONObject jsonObject);
}
