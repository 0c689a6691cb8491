/*
 * Fetches a book's reading progress from the cloud. buildParams sends the gid, plus the trace log
 * when there is one, as a JSON string in one "data" parameter. run stamps the start time before
 * the base task runs. createParser returns this task, so parseResponse reads
 * novel.progresscloudpull from the reply and turns it into an AdParcel.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.ad.model2.BookInfo;
import app.ad.parcel.AdParcel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CloudProgressPullTask extends NetworkTask<AdParcel> implements ApiRequest {

    public BookInfo request;
    /**
     * Set by run and read by parseResponse to measure how long the response took.
     */
    public long mLastRunTime;

    public CloudProgressPullTask(BookInfo request) {
        super("progresscloudpull", DialogIds.onDismissListenerId);
        this.request = request;
    }

    @Override
    public void run() {
        // Stamped before super.run so the time window in parseResponse is measured from the start
        // of this run.
        mLastRunTime = System.currentTimeMillis();
        super.run();
    }

    @Override
    public ApiRequest createParser() {
        // The task is its own parser, so parseResponse below handles the reply.
        return this;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo context) {
        // Responses arriving more than five seconds after the request started are ignored
        if (response != null && response.json != null && (System.currentTimeMillis() - mLastRunTime <= 5000)) {
            // Any exception while reading the JSON is printed, and the method falls through to
            // return null.
            try {
                final JSONObject novel = response.json.optJSONObject("novel");
                return parseProgress(novel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> list = new ArrayList<KeyValuePair<?>>();
        // When request is null or building the JSON fails, "data" is still sent, as an empty
        // string.
        String data = "";
        if (request != null) {
            try {
                JSONObject dataJson = new JSONObject();
                dataJson.put("gid", request.gid);
                // The trace log is fetched twice; the key is added only when it is non-empty.
                if (!TextUtils.isEmpty(NovelUtility.getTraceLog())) {
                    dataJson.put("trace_log", NovelUtility.getTraceLog());
                }
                data = dataJson.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        list.add(new KeyValuePair<String>("data", data));
        return list;
    }

    public final AdParcel parseProgress(JSONObject novel) {
        // Null is returned whenever the novel object or its progresscloudpull object is missing.
        if (novel == null) {
            return null;
        }

        final JSONObject cloudpullJson = novel.optJSONObject("progresscloudpull");
        if (cloudpullJson == null) {
            return null;
        }

        // Progress is carried in reused AdParcel fields: url is the gid, score the chapter progress,
        // cover the chapter name, size the read time, name the chapter id, count the index. Missing
        // keys give "", NaN for the progress, or 0.
        AdParcel bookInfo = new AdParcel();
        bookInfo.url = cloudpullJson.optString("gid");
        bookInfo.score = (float) cloudpullJson.optDouble("chapterProgress");
        bookInfo.cover = cloudpullJson.optString("lastReadChapterName");
        bookInfo.size = cloudpullJson.optLong("lastReadTime");
        bookInfo.name = cloudpullJson.optString("lastReadChapterId");
        bookInfo.count = cloudpullJson.optInt("lastReadChapterIndex");

        return bookInfo;
    }
}
