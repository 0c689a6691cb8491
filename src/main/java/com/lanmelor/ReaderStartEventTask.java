/*
 * Builds a JSON event for the reader page from its constructor fields and the current source
 * values. It encodes the event through the shelf manager and, if a callback is set, sends it as
 * event "580".
 */
package com.lanmelor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReaderStartEventTask implements Runnable{
    public ReaderStartEventTask(String source, String duration, String gid, String cid, String animType, String pageType){
        this.source = source;
        this.duration = duration;
        this.gid = gid;
        this.cid = cid;
        this.animType = animType;
        this.pageType = pageType;
    }

    public final String source;
    public final String duration;
    public final String gid;
    public final String cid;
    public final String animType;
    public final String pageType;

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", EventTracker.secondarySource);
            jsonObject.put("from", NovelEventLogger.getFromSource());
            jsonObject.put("page", "reader");
            jsonObject.put("source", source);
            // Duration, ids and display types go into a nested object, which is stored under "ext"
            // as a serialized string, not as a JSON object.
            JSONObject jsonObjectext = new JSONObject();
            jsonObjectext.put("duration", duration);
            jsonObjectext.put("gid", gid);
            jsonObjectext.put("cid", cid);
            jsonObjectext.put("anim_type", animType);
            jsonObjectext.put("page_type", pageType);
            // Boot info is added only when source is "start_reader"; TextUtils.equals returns
            // false for a null source, so no boot info is added then.
            if(TextUtils.equals(source, "start_reader")) {
                ReaderStatsLogger.appendBootInfo(jsonObjectext);
            }
            jsonObject.put("ext", jsonObjectext.toString());
            LogUtil.info("NovelPerformanceUbc", "readerStart ext = "+jsonObjectext.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder possibleResult =
                NovelShelfUtils.getManagerInstance();
        String json =
                possibleResult.encode(jsonObject.toString());
        // When no callback is set, the event is encoded but dropped.
        if (possibleResult.getCallback() != null) {
            possibleResult.getCallback().onEvent("580", json);
        }

    }
}
