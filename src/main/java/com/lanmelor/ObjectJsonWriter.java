package com.lanmelor;

import com.google.gson.Gson;

/** Writes an object's fields as JSON text (the pay order sent to the cashier). */
public class ObjectJsonWriter {
    public static String toJson(com.lanmelor.PayOrder arg0) {
        return new Gson().toJson(arg0);
    }
}
