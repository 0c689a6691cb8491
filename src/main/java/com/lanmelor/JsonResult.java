/*
 * Pairs a JSONObject with an integer status behind getters and setters. The no-argument
 * constructor leaves json null and status 0 until they are set.
 */
package com.lanmelor;

import org.json.JSONObject;

public class JsonResult {
    public int status;
    public JSONObject json;

    public JsonResult() {
    }

    public JsonResult(JSONObject json, int status) {
        this.json = json;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}
