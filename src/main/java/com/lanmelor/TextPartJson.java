/*
 * Holds one text part and serializes its index, type and data into a JSONObject, adding text_pos
 * when includeTextPos is set.
 */
package com.lanmelor;

import org.json.JSONObject;

public class TextPartJson extends TextItem {
    public int index;
    public String type;
    public String data;
    public TrackingInfo textPosition;
    public boolean includeTextPos; //是否输出textPosition数据

    /**
     * Any exception, including a null textPosition while includeTextPos is true, is printed and
     * returns null instead of a partial object.
     */
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            result.put("index", index);
            result.put("type", type);
            result.put("data", data);
            if (includeTextPos) {
                result.put("text_pos", textPosition.toJson());
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public Object segmentType;
    public Object itemType;
}
