package com.lanmelor;

import java.util.Map;

public interface ResultCallback20 {
    public void get(String url, Map<String, Object> params, ResultCallback14 callback);
    /**
     * Unlike get, request takes the HTTP method as an int code.
     */
    public void request(String url, int method, Map<String, Object> params, ResultCallback14 callback);

    public void onError(int errno, String desc, ResultCallback14 callback);
}
