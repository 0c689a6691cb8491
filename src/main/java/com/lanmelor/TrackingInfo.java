/*
 * Plain record of tracking ids and a range, written by toJson as a flat JSON object.
 */
package com.lanmelor;

import org.json.JSONObject;

/**
 * 信息封装，可转为 JSON
 *
 */
public class TrackingInfo {
    public String gid;
    public String cid;
    public int sid;

    public int rangeLoc;
    public int rangeLen;

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gid", gid);
            jsonObject.put("cid", cid);
            jsonObject.put("sid", sid);
            // The range keys are literal dotted names, not a nested object; a null gid or cid
            // leaves its key out.
            jsonObject.put("range.len", rangeLen);
            jsonObject.put("range.loc", rangeLoc);

            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public Object path;
    public Object duration;
}
