/*
 * Builds an action description from a JSON object by copying its string fields, and builds a
 * ToolTopicData from the nested "data" object when one is present. A null input yields null. Keys
 * that are missing read as empty strings.
 */
package com.lanmelor;

import org.json.JSONObject;

public class ActionInfo {
    public String id;
    public String visible;
    public String enable;
    public String eventName;
    public String animate;
    public ToolTopicData data;

    /**
     * Returns null only for a null argument; any non-null object, even an empty one, yields an
     * instance.
     */
    public static ActionInfo parse(JSONObject jsonObject) {
        ActionInfo actionInfo;
        if (jsonObject == null) {
            return null;
        }
        actionInfo = new ActionInfo();
        actionInfo.id = jsonObject.optString("id", "");
        actionInfo.visible = jsonObject.optString("visible");
        actionInfo.enable = jsonObject.optString("enable");
        actionInfo.eventName = jsonObject.optString("eventName", "");
        actionInfo.animate = jsonObject.optString("animate");
        // The data field stays null when "data" is absent or is not a JSON object.
        JSONObject optJSONObject = jsonObject.optJSONObject("data");
        if (optJSONObject != null) {
            ToolTopicData toolTopicData = new ToolTopicData();
            actionInfo.data = toolTopicData;
            // The JSON keys are snake_case (for example "topic_id") and are copied into the
            // camelCase fields of the data holder.
            toolTopicData.num = optJSONObject.optString("num", "");
            actionInfo.data.topicId = optJSONObject.optString("topic_id", "");
            actionInfo.data.parentId = optJSONObject.optString("parent_id", "");
            actionInfo.data.content = optJSONObject.optString("content", "");
            actionInfo.data.contentColor = optJSONObject.optString("content_color", "");
            actionInfo.data.imageUrl = optJSONObject.optString("image_url", "");
            actionInfo.data.inputContent = optJSONObject.optString("input_content", "");
            optJSONObject.optString("inputScheme", "");
            optJSONObject.optString("placeholder", "");
            optJSONObject.optString("rename", "");
            optJSONObject.optString("logid", "");
            actionInfo.data.commentConf = optJSONObject.optString("comment_conf", "");
            actionInfo.data.source = optJSONObject.optString("source", "");
        }
        return actionInfo;
    }
}
