package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.message.DownloadBuyInfo;

/**
 * Written from its callers: asks the novel API (type buy, data type batch) for the batch purchase
 * page of a chapter: the chapter counts on offer from it, the balance text and the VIP banner.
 * The pay preview's batch panel lists the answer (ViewHolderData, PayPreviewDismissTask).
 */
public class ReaderInfoRequest extends NetworkTask<DownloadBuyInfo> implements ApiRequest {
    public final long bookId;
    public final String chapterId;
    public final String source;
    /** The auto-buy choice (1 on, 0 off) the purchase is asked with. */
    public final int chapterType;

    public ReaderInfoRequest(long bookId, String chapterId, String source, int chapterType) {
        super("buy", DialogIds.buyRequestId);
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.source = source;
        this.chapterType = chapterType;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        JSONObject data = new JSONObject();
        try {
            data.put("gid", bookId);
            data.put("cid", chapterId);
            data.put("autobuy", chapterType);
            data.put("source", source);
            data.put("fromaction", "novel");
            data.put("type", "batch");
            putParams(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<KeyValuePair<?>> params = new ArrayList<>(1);
        params.add(new KeyValuePair<>("data", data.toString()));
        return params;
    }

    /** Adds a subclass's own fields to the request's data. */
    public void putParams(JSONObject data) throws JSONException {
    }

    @Override
    public ApiRequest<DownloadBuyInfo> createParser() {
        return this;
    }

    /** Reads novel.buy.data: the offers (chapters), the texts, the counts and the banner (bean_info). */
    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo info) {
        JSONObject novel = response == null || response.json == null ? null : response.json.optJSONObject("novel");
        JSONObject buy = novel == null ? null : novel.optJSONObject("buy");
        JSONObject data = buy == null ? null : buy.optJSONObject("data");
        if (data == null) {
            return null;
        }
        DownloadBuyInfo buyInfo = new DownloadBuyInfo();
        buyInfo.chapters = new ArrayList<>();
        JSONArray chapters = data.optJSONArray("chapters");
        for (int i = 0; chapters != null && i < chapters.length(); i++) {
            JSONObject chapter = chapters.optJSONObject(i);
            if (chapter != null) {
                buyInfo.chapters.add(new DownloadBuyInfo.ChapterBuyInfo(chapter.toString()));
            }
        }
        buyInfo.needPayText = data.optString("need_pay_text");
        buyInfo.cashBackText = data.optString("cashback_icon_doc");
        buyInfo.remainingChapterCount = data.optInt("remain_chapter_count");
        buyInfo.maxPayChapterCount = data.optInt("max_pay_chapter_count");
        String banner = data.optString("bean_info");
        if (!TextUtils.isEmpty(banner)) {
            try {
                buyInfo.beanInfo = new BannerInfo(new JSONObject(banner));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return buyInfo;
    }
}
