package com.lanmelor;

import org.json.JSONObject;

/**
 * One comment row of a {@link ChannelListResponse} list, with the texts a comment card shows:
 * author name, comment text, up and reply counts, time, avatar and click urls. The type is the
 * channel's, set by the response after parsing.
 */
public class ChannelItem {
    public String type;
    public String name;
    public String content;
    public String upCount;
    public String replyCount;
    public String time;
    public String avatarUrl;
    public String clickUrl;

    /**
     * Reads the row's fields; a missing key gives "". Returns false only for a null object.
     */
    public boolean parseFromJson(JSONObject jobj) {
        if (jobj == null) {
            return false;
        }
        name = jobj.optString("name");
        content = jobj.optString("content");
        upCount = jobj.optString("upcount");
        replyCount = jobj.optString("replycount");
        time = jobj.optString("time");
        avatarUrl = jobj.optString("avatarurl");
        clickUrl = jobj.optString("clickurl");
        return true;
    }
}
