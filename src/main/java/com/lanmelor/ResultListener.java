/*
 * Callback contract: parse turns a JSON object into strings, onLoaded reports a finished load, and
 * onFailed reports an error code with its message.
 */
package com.lanmelor;

import org.json.JSONObject;

/**
 * 结果监听接口
 */
public interface ResultListener {
    public String[] parse(JSONObject object);
    public void onLoaded(long requestId,long actionType,String bookLoacl,MarkerInterface3 marker);
    public void onFailed(String errCode,String errMsg);
}
