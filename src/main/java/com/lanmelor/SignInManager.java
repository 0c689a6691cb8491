/*
 * Sends sign-in and reward reports to the server and passes the answers to the caller's callbacks.
 * Each request method builds a NetworkTask, attaches a callback object and starts it with
 * execute(), so results arrive through that object rather than as a return value. Report bodies
 * start from the ad request JSON built by AdPolicy and get extra fields in its "novel" object.
 * reportSignInFailure covers the failure path by notifying the callback and sending a stat event.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.ad.model.AdResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到管理器
 */
public class SignInManager {

    public static SignInManager instance;
    public SignInManager() {
    }

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static synchronized SignInManager getInstance() {
        if (instance == null) {
            synchronized (SignInManager.class) {
                if (instance == null) {
                    instance = new SignInManager();
                }
            }
        }

        return instance;
    }

    public void requestSignIn(int page, long pageloadTs, String lastAction, String from,
                              EventSink<EventPayload> sink) {
        NetworkTask task = new SignInTask(page, pageloadTs, lastAction, from);
        task.callback = new ResultCallbackWrapper(this, sink);
        task.execute();
    }

    public void reportSignIn(EventSink<AdResponse> observer , int chapterPrice, String fromAction, String from, boolean isEva) {
        JSONObject json = null;
        try {
            json = new JSONObject(AdPolicy.buildAdRequest("" + NovelUtility.getSessionId()));
            // A negative chapterPrice adds no price, while 0 is still sent.
            if (chapterPrice >= 0) {
                JSONObject novelJson = json.optJSONObject("novel");
                novelJson.put("chapter_price", chapterPrice);
            }
            if (!TextUtils.isEmpty(fromAction)) {
                JSONObject novelJson = json.optJSONObject("novel");
                novelJson.put("fromaction", fromAction);
            }
            if (!TextUtils.isEmpty(from)) {
                json.put("from", from);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If the JSON constructor fails, json stays null and the unmodified request string is sent
        // instead.
        NetworkTask task = new EvaDataRequest(json == null ? AdPolicy.buildAdRequest("" + NovelUtility.getSessionId()) : json.toString(), isEva);
        task.callback = new ReportCallback(this, observer, isEva);
        task.execute();
    }

    /**
     * Reports a reward video watched to its end for a chapter, on the reward-video ("eva") request
     * of the book: the chapter id, the reward and the time it was earned (epoch seconds) go into
     * its "novel" part. The callback gets the answer, or an error when there is none.
     */
    public void reportVideoReward(int reward, int time, String gid, String cid, Callback7 callback) {
        String data = AdPolicy.buildAdRequest(gid);
        try {
            // A null request string becomes an empty object and a missing "novel" object is
            // created, so the three fields are added whenever no JSONException occurs. On such an
            // exception, data keeps the unmodified request string.
            JSONObject json = new JSONObject(data != null ? data : "{}");
            JSONObject novel = json.optJSONObject("novel");
            if (novel == null) {
                novel = new JSONObject();
                json.put("novel", novel);
            }
            novel.put("cid", cid);
            novel.put("reward", reward);
            novel.put("reward_time", time);
            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkTask task = new EvaDataRequest(data, false);
        task.callback = new VideoRewardReportCallback(callback);
        task.execute();
    }

    public final void reportSignInFailure(EventSink<AdResponse> callback) {
        if (callback != null) {
            // The callback gets an empty string; the stat event below is sent whether or not a
            // callback was given.
            callback.emit("");
        }

        // 签到上报失败点
        AdUtils.sendStatEvent("819", "click", "qiandao", "encouragead",
                "novel", "fail", null);
    }

}
