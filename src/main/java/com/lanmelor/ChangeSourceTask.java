/*
 * Fetches the alternative sources for one novel. buildParams posts the novel id, title and current
 * source as a single JSON string, and createParser hands back the task itself as the response
 * parser. parseResponse reads only the first data record: it stores its "complexlink" value in
 * complexLink and turns each valid entry of its "sourceslist" array into a NovelSource. The result
 * is null when the response or sign-in info is null, or when the record has no such array.
 */
package com.lanmelor;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeSourceTask extends NetworkTask<List<NovelSource>> implements ApiRequest<List<NovelSource>> {
    public final long novelId;
    public final String title;
    public final String ctSource;

    public ChangeSourceTask(long novelId, String title, String ctSource) {
        super("changesrc", DialogIds.apiConfig);
        this.novelId = novelId;
        this.title = title;
        this.ctSource = ctSource;
    }

    @Override
    public ApiRequest<List<NovelSource>> createParser() {
        // Because the task parses its own response, complexLink is set on this same object and can
        // be read after the request.
        return this;
    }

    /**
     * Set by parseResponse from the first record; it stays null until a response is parsed, and a
     * record without the key gives "".
     */
    public String complexLink;

    @Override
    public List<NovelSource> parseResponse(HttpResponse4 response, SignInInfo signInInfo) {
        List<NovelSource> sources = null;

        if (response != null) {
            if (signInInfo != null) {
                List<JSONObject> dataList = signInInfo.dataList;
                List<JSONObject> sourceObjects = null;

                // Only the first record is read, so an empty dataList makes get(0) throw
                // IndexOutOfBoundsException.
                JSONObject novelInfo = dataList.get(0);
                complexLink = novelInfo.optString("complexlink");

                JSONArray sourceList = novelInfo.optJSONArray("sourceslist");
                if (sourceList != null) {
                    sourceObjects = new ArrayList<>();
                    // Entries that are not JSON objects come back null from optJSONObject and are
                    // skipped, so the list can be shorter than the array.
                    for (int i = 0, count = sourceList.length(); i < count; i++) {
                        JSONObject o = sourceList.optJSONObject(i);
                        if (o != null) sourceObjects.add(o);
                    }
                }
                if (sourceObjects != null) {
                    sources = new ArrayList<>();
                    for (JSONObject obj : sourceObjects) {
                        NovelSource source = null;
                        if (obj != null) {
                            // An entry missing gid, title or ctsrc, or holding a wrong type,
                            // throws JSONException and only that entry is dropped; bookname is
                            // optional and stays null when absent.
                            try {
                                source = new NovelSource(
                                        obj.getLong("gid"),
                                        obj.getString("title"),
                                        obj.getString("ctsrc"));
                                source.setBookName(obj.optString("bookname", null));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        if (source != null) {
                            if (DEBUG) Log.d("NovelSourceListTask", source.toString());
                            sources.add(source);
                        }
                    }
                }
            }
        }

        // A null result means there was no usable record, while an empty list means the array held
        // no entry that parsed.
        return sources;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        ArrayList<KeyValuePair<?>> params = new ArrayList<>(1);
        // All three fields go into one object sent as the single "data" parameter, e.g. novelId 5,
        // title "A" and ctSource "x" give data holding gid 5, title "A" and ctsrc "x".
        JSONObject data = new JSONObject();
        try {
            data.put("gid", novelId);
            data.put("title", title);
            data.put("ctsrc", ctSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DEBUG) {
            StringUtils3.logWithTag(data, StringUtils3.withPrefix("post data: "), "NovelSourceListTask");
        }
        params.add(new KeyValuePair<String>("data", data.toString()));
        return params;
    }
}
