/*
 * Keeps one shared instance that caches raw JSON ext strings under the url nested inside them, and
 * holds a flow session tied to the current ad unit id. refreshAdUnitId stores a valid id and
 * creates the session once an id is known. release reports that id to the session, ends it and
 * drops it, so the next refresh starts a new one.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class AdExtManager {
    public static AdExtManager instance;

    public HashMap<String, String> extByUrl = new HashMap<>();

    public String url;
    public UnionFlowController session;
    public String adUnitId;

    public AdExtManager() {
    }

    public static AdExtManager getInstance() {
        if (instance == null) {
            synchronized (AdExtManager.class) {
                if (instance == null) {
                    instance = new AdExtManager();
                }
            }
        }
        return instance;
    }

    public synchronized void release() {
        UnionFlowController sdk = session;
        if (sdk != null) {
            sdk.reportFlowParam(adUnitId);
            session.endFlow();
            session = null;
        }
    }

    /**
     * Example: {"ext":"{\"url\":\"u\"}"} yields url "u" and stores the whole input under "u".
     * Parse errors are printed and swallowed.
     */
    public void cacheExt(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return;
        }
        if (extByUrl == null) {
            extByUrl = new HashMap<>();
        }
        try {
            String ext1 = new JSONObject(ext).optString("ext");
            if (TextUtils.isEmpty(ext1)) {
                return;
            } else {
                // Overwrites the url field even when the result is empty, so url holds the last
                // parsed value, not the last cached key.
                url = new JSONObject(ext1).optString("url");
            }
            if (TextUtils.isEmpty(url)) {
                return;
            } else {
                extByUrl.put(url, ext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshAdUnitId(String adUnitId) {
        // Empty, the literal "null" and repeats are ignored, so an earlier valid id stays in
        // place.
        if (!TextUtils.isEmpty(adUnitId)
                && !TextUtils.equals("null", adUnitId)
                && !TextUtils.equals(this.adUnitId, adUnitId)
        ) {
            this.adUnitId = adUnitId;
        }
        if (this.adUnitId == null) {
            return;
        }

        // The session outlives id changes and is only recreated after release clears it.
        if (session == null) {
            session = NovelShelfUtils.getManagerInstance().createFlow("868");
        }
    }
}
