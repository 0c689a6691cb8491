/*
 * Holds one chapter's ids, title, extra info, version tag and optional cid, cover and url, and
 * turns it into an AdInfo4. The offset check reads start and end offsets from configRecord's type
 * and icon, falling back to the startoffset and endoffset keys of the extraInfo JSON.
 * resolveEncryptType stores the outcome of that check in encrypt, and toString prints configRecord
 * under the same offset labels.
 */
package com.lanmelor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.reader.book.model.state.ReadType;

public class Chapter {
    public String chapterId;
    public String chapterName;
    public String extraInfo;
    public String extraText;
    public String versionTag;
    // 加密类型：有有效内容偏移时为 2，否则为 1
    public int encrypt = 0;

    public String cid;
    public String cover;
    public String url;

    /**
     * When set, its name becomes the content id in buildAdInfo, and its type and icon are parsed
     * as the start and end content offsets.
     */
    public ConfigRecord configRecord;
    public ConfigEntry source;

    public long timestamp;

    public ReadType readType;

    public int chapterOrder;
    /** For a web chapter of a book opened from an external link: the ids of the chapter after it and before it (PirateBookLoader). */
    public String nextChapterId;
    public String altChapterId;

    /**
     * Base constructor: versionTag starts as "1", encrypt stays 0, and cid, cover, url, extraText
     * and configRecord stay null.
     */
    public Chapter(String chapterId, String chapterName, String extraInfo, long timestamp, ReadType readType) {
        this.versionTag = "1";
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.extraInfo = extraInfo;
        this.timestamp = timestamp;
        this.readType = readType;
    }

    /**
     * Delegates first, so the explicit versionTag replaces the default "1".
     */
    public Chapter(String chapterId, String chapterName, String extraInfo, String versionTag, long timestamp, ReadType readType, int encrypt) {
        this(chapterId, chapterName, extraInfo, timestamp, readType);
        this.encrypt = encrypt;
        this.versionTag = versionTag;
    }

    public Chapter(String id, String name, String summary, String versionTag, long timestamp, ReadType type, int encrypt, String cid, String cover, String url) {
        this(id, name, summary, timestamp, type);
        this.versionTag = versionTag;
        this.encrypt = encrypt;
        this.cid = cid;
        this.cover = cover;
        this.url = url;
    }

    /**
     * Unlike the other constructors, this one puts the summary into extraText and the content into
     * extraInfo; timestamp stays 0 and readType stays null.
     */
    public Chapter(String id, String name, String summary, String versionTag, String content, String cid, String cover, String url) {
        this.chapterId = id;
        this.chapterName = name;
        this.extraText = summary;
        this.versionTag = versionTag;
        this.extraInfo = content;
        this.cid = cid;
        this.cover = cover;
        this.url = url;
    }

    /**
     * Uses the chapterOrder argument, not the field of the same name.
     */
    public AdInfo4 buildAdInfo(int chapterOrder) {
        // The content id is configRecord.name when it is non-empty, else chapterId; for example, a
        // null configRecord with chapterId "c7" yields "c7".
        String contentId = configRecord != null? configRecord.name : null;
        if (TextUtils.isEmpty(contentId)){
            contentId = this.chapterId;
        }
        AdInfo4 info = new AdInfo4(contentId, this.chapterName, null, this.extraInfo, chapterOrder, versionTag);
        // Each optional field is copied only when non-empty, so empty values leave what the
        // AdInfo4 constructor set; a non-empty extraText takes over from extraInfo.
        if (!TextUtils.isEmpty(cover)) {
            info.coverUrl = cover;
        }
        if (!TextUtils.isEmpty(cid)) {
            info.imageUrl = cid;
        }
        if (!TextUtils.isEmpty(extraText)) {
            info.extraInfo = extraText;
        }
        if (!TextUtils.isEmpty(url)) {
            info.extraUrl = url;
        }
        ReaderUtility.assignChapterRef(info, this);
        return info;
    }

    public String toString() {
        StringBuilder ret = new StringBuilder();
        ret.append("{ChapterId:" + chapterId);
        ret.append(",ChapterName:" + chapterName);
        ret.append(",ExtraInfo:" + extraInfo);

        if (configRecord != null) {
            ret.append(",mCid:" + configRecord.name);
            ret.append(",mContentStartOffset:" + configRecord.type);
            ret.append(",mContentEndOffset:" + configRecord.icon);
            ret.append(",mDataPath:" + configRecord.url);
            ret.append(",mUrl:" + configRecord.summary);
            ret.append(",mEncrypt:" + configRecord.extra);
        }

        if (readType != null) {
            ret.append(",ReadType:" + ModelManager.readTypeToCode(readType));
        } else {
            ret.append(",ReadType:null");
        }
        ret.append("}");

        return ret.toString();
    }

    /**
     * Returns true when start >= 0 and end > start. A configRecord pair such as "0"/"120" returns
     * true at once, while a failing or unparsable pair such as "50"/"50" or "x"/"9" falls through
     * to the extraInfo JSON.
     */
    public boolean hasValidOffsets() {
        // prefer the offsets from configRecord
        if (configRecord != null && !TextUtils.isEmpty(configRecord.type) && !TextUtils.isEmpty(configRecord.icon)) {
            try {
                int contentStartOffset = Integer.parseInt(configRecord.type);
                int contentEntdOffset = Integer.parseInt(configRecord.icon);
                if (contentStartOffset >= 0 && contentEntdOffset > contentStartOffset) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // otherwise read the offsets from the extraInfo JSON
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                JSONObject object = new JSONObject(extraInfo);
                // Missing keys default to -1, so JSON without them gives false.
                int contentStartOffset = object.optInt("startoffset", -1);
                int contentEntdOffset = object.optInt("endoffset", -1);
                // The JSON verdict is returned as it is; only malformed JSON or an empty extraInfo
                // reaches the final false.
                return contentStartOffset >= 0 && contentEntdOffset > contentStartOffset;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public int resolveEncryptType() {
        // Recomputed and written to encrypt on every call, overwriting any value a constructor
        // set.
        this.encrypt = hasValidOffsets() ? 2 : 1;
        return this.encrypt;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * The flag is ignored; every string field becomes "" so that none is null, while readType
     * stays null and timestamp stays 0.
     */
    public Chapter(boolean param) {
        chapterId = "";
        chapterName = "";
        extraText = "";
        versionTag = "";
        extraInfo = "";
        cid = "";
        cover = "";
        url = "";
    }
}
