/*
 * Builds reader performance and error events as JSON. Some are encoded by the stats manager and
 * passed to its listener under event id "580", and others are wrapped in ReaderStartEventTask and
 * submitted through CursorUtils. Timing depends on shared static state where -1 means nothing
 * recorded: recordInitTime stamps initTime and reportReaderStart consumes it, while
 * reportPageStart consumes readStartTime. appendBootInfo copies the boot flags into a payload and
 * clears isColdBoot, so later payloads report 0 unless the flag is set again.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReaderStatsLogger {
    public static boolean forceUpdate;
    /**
     * Starts true and is cleared by the first appendBootInfo call.
     */
    public static boolean isColdBoot = true;
    public static boolean useCache;
    public static long initTime = -1;
    public static int chapterIndex = -1;
    /**
     * Must be set elsewhere before reportPageStart runs; that method skips reporting while this is
     * -1 and resets it after one use, so each start is reported at most once.
     */
    public static long readStartTime = -1;

    /**
     * Nests errno, message, gid and cid under "ext" as a JSON object; with org.json, a null value
     * removes its key instead of storing it. A JSONException only prints a trace, so the partly
     * filled object is still sent and logged.
     */
    public static void reportError(String errno, String errMsg, String gid, String cid){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("from", "novel");
            jsonObject.put("type", "error");
            JSONObject ext = new JSONObject();
            ext.put("errno", errno);
            ext.put("error_msg", errMsg);
            ext.put("gid", gid);
            ext.put("cid", cid);
            jsonObject.put("ext", ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String str = manager.encode(jsonObject.toString());
        // With no listener the payload is encoded but not dispatched, though the log line below is
        // still written.
        if(manager.getListener() != null){
            manager.getListener().onEvent("580",str);
        }
        Logger2.logMessage("NovelPerformanceUbc", StringUtils3.newBuilder("read error: ").append(jsonObject.toString()).toString());
    }

    /**
     * forceUpdate is cleared on each new timing run, so a later appendBootInfo reports 0 unless
     * the flag is set in between; only the wall-clock branch writes the debug log.
     */
    public static void recordInitTime() {
        forceUpdate = false;
        // A hijacked book starts timing from the last bridge event instead of now
        if (CatalogRepository.instance.currentQuery != null && CatalogRepository.instance.currentQuery.hijacked && NovelJsBridge.lastEventTime > 0) {
            initTime = NovelJsBridge.lastEventTime;
        } else {
            initTime = System.currentTimeMillis();
            if(LogUtil.logEnabled) {
                Log.d("--xyl--duration--", StringUtils3.newBuilder("-0-初始化--").append(initTime).toString());
            }
        }
    }

    public static void reportReaderVelocity(String type, String source, String duration, String gid, String cid){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("from", NovelEventLogger.getFromSource());
            jsonObject.put("value", EventTracker.secondarySource);
            jsonObject.put("type", type);
            jsonObject.put("source", source);
            JSONObject ext = new JSONObject();
            ext.put("duration", duration);
            ext.put("gid", gid);
            ext.put("cid", cid);
            // Unlike reportError, "ext" is stored as serialized text rather than a nested object.
            jsonObject.put("ext", ext.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String str = manager.encode(jsonObject.toString());
        if(manager.getListener() != null){
            manager.getListener().onEvent("580",str);
        }
        Logger2.logMessage("ReaderStart", StringUtils3.newBuilder("reader velocity:").append(jsonObject.toString()).toString());
    }


    public static void reportPageStart(long currentTime, String page, String gid){
        if(ReaderStatsLogger.readStartTime == -1){
            return;
        }

        // For example, readStartTime 1000 and currentTime 1500 give a duration of 500, which is
        // written into "ext".
        long duration = currentTime - ReaderStatsLogger.readStartTime;
        ReaderStatsLogger.readStartTime = -1;

        JSONObject jsonObject = new JSONObject();
        try {
            // "value" is the gid only for the "novel_detail" page and NovelHomeActivity.statValue
            // otherwise; a hijacked query then overwrites "from" and "value" with "novel_hijack"
            // and the page name.
            jsonObject.put("value", !TextUtils.equals("novel_detail", page) ? NovelHomeActivity.statValue : gid);
            jsonObject.put("from", "novel");
            if (CatalogRepository.instance.currentQuery != null && CatalogRepository.instance.currentQuery.hijacked) {
                jsonObject.put("from", "novel_hijack");
                jsonObject.put("value", page);
            }
            jsonObject.put("page", page);
            jsonObject.put("source", "start");
            JSONObject ext = new JSONObject();
            ext.put("duration", duration);
            jsonObject.put("ext", ext.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String str = manager.encode(jsonObject.toString());
        if(manager.getListener() != null){
            manager.getListener().onEvent("580",str);
        }
    }

    /**
     * With no recorded init time, duration stays -1 and is sent as "-1"; otherwise, for example,
     * initTime 2000 and currentTime 2350 give "350". initTime is reset either way, so a second
     * call without recordInitTime reports -1.
     */
    public static void reportReaderStart(long currentTime, String type, String source, String gid, String cid){
        long duration = -1;
        if(initTime !=-1) {
            duration = currentTime - initTime;
        }
        initTime = -1;
        String str = StringUtils3.concat(duration, "");
        // The duration string goes in the second constructor slot, the same slot that
        // submitPerfEvent fills with its value argument.
        ReaderStartEventTask readerStartEventTask = new ReaderStartEventTask("start_reader",str,type,source,gid,cid);
        CursorUtils.submitTask(readerStartEventTask,"readerPerfUbc",3);
        if(LogUtil.logEnabled) {
            Log.d("--xyl--", StringUtils3.newBuilder("打点了，-startTime--").append(System.currentTimeMillis()).append("-duration--").append(duration).toString());
        }

    }

    /**
     * A null argument gets a fresh object; otherwise the given object is mutated and returned.
     * Flags are written as 1 or 0. Any exception, including one from the network lookup, is
     * printed, and the object is returned with whatever keys were already put.
     */
    public static JSONObject appendBootInfo(JSONObject json) {
        JSONObject jsonObject = json;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        try {
            jsonObject.put("cold_boot", isColdBoot ? 1 : 0);
            // Cleared right after being written, so only the first payload since the flag was last
            // true reports a cold boot.
            isColdBoot = false;
            jsonObject.put("forceUpdate", forceUpdate ? 1 : 0);
            jsonObject.put("fromaction", NovelEventLogger.getFromSource());
            jsonObject.put("useCache", useCache ? 1 : 0);
            jsonObject.put("chapterIndex", chapterIndex);
            jsonObject.put("network", AdPolicy.getNetworkType(AppEnvironment.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Passes the caller's fields to ReaderStartEventTask in the given order and submits it with
     * the same arguments that reportReaderStart uses.
     */
    public static void submitPerfEvent(String type, String value, String duration, String gid, String cid, String source) {
        ReaderStartEventTask readerStartEventTask = new ReaderStartEventTask(type,value,duration,gid,cid,source);
        CursorUtils.submitTask(readerStartEventTask, "readerPerfUbc", 3);
    }
    public static void reportPageLoad(long arg0, String arg1, String arg2) {
    }

    public static void reportStat(String arg0, String arg1, String arg2, String arg3, String arg4) {
    }

    public static void resetStartTime() {
    }

    public static int sessionStartTime;
    public static Object bootMarked;
    public static void reportRequestReturn(String arg0, String arg1, String arg2, String arg3, String arg4) {
    }

    public static void log(String arg0, String arg1, String arg2, long arg3, String arg4) {
    }

    public static Object reportChapterLoad(String arg0, String arg1, String arg2, String arg3, java.lang.Object arg4, java.lang.Object arg5) {
        return null;
    }

    public static void start() {
    }

    public static void reportStep(String arg0, String arg1, String arg2, String arg3, String arg4) {
    }
}
