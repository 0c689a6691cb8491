/*
 * Builds the chapter purchase call and turns its reply into a MultiDownloadBuyInfo. The
 * constructor fixes the action and URL, buildParams packs the book id, chapter ids and options
 * into one JSON string, and parseResponse, reached because createParser returns the request
 * itself, reads novel.buy.data back. Both sides look up the book's DownloadItem. A state of 1
 * selects whole-book mode, which makes the request type all and takes chapterDetail from
 * all_detail instead of chapter_detail.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.MultiDownloadBuyInfo;

/**
 * 章节购买请求
 */
public class ChapterBuyRequest extends NetworkTask<MultiDownloadBuyInfo> implements ApiRequest {

    public String chapterIds;
    public String source;
    public int autoBuy;
    public int chapterInfo;// 大于 0 时请求章节信息, 否则仅计算价格
    public long bookId;

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo context) {
        // Each level of novel, buy and data is optional, and a missing one yields null rather than
        // a partly filled result.
        if (response == null || response.json == null) return null;
        JSONObject novel = response.json.optJSONObject("novel");
        if (novel == null) return null;
        JSONObject buy = novel.optJSONObject("buy");
        if (buy == null) return null;
        JSONObject data = buy.optJSONObject("data");
        if (data == null) return null;
        String pId = String.valueOf(bookId);
        try {
            MultiDownloadBuyInfo buyInfo = new MultiDownloadBuyInfo();
            DownloadItem downloadItem = DownloadRepository.findById(pId);
            // With no download record, or with any state other than 1, parsing falls back to
            // per-chapter mode.
            boolean isBuyAll = downloadItem != null && downloadItem.state == 1;
            String detailKey = isBuyAll ? "all_detail" : "chapter_detail";
            String detailStr = data.optString(detailKey);
            // Whole-book mode wraps the raw string as it is, while chapter mode first parses it.
            if (isBuyAll) {
                buyInfo.chapterDetail = new MultiDownloadBuyInfo.MultiBuyChapterInfo(detailStr);
            } else {
                buyInfo.chapterDetail = null;
                if (!TextUtils.isEmpty(detailStr)) {
                    try {
                        // In chapter mode the value is itself JSON text, and only its nested
                        // detail object is kept, re-serialized; a parse error or a missing detail
                        // leaves chapterDetail null without failing the whole parse.
                        JSONObject detail = new JSONObject(detailStr);
                        JSONObject detailJson = detail.optJSONObject("detail");
                        if (detailJson != null) {
                            buyInfo.chapterDetail = new MultiDownloadBuyInfo.MultiBuyChapterInfo(detailJson.toString());
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // For absent keys optInt yields 0 and optString an empty string, so missing counts or
            // texts do not abort parsing.
            buyInfo.remainingChapterCount = data.optInt("remain_chapter_count");
            buyInfo.maxPayChapterCount = data.optInt("max_pay_chapter_count");
            buyInfo.chargeBeans = data.optInt("charge_beans");
            buyInfo.beanBalance = data.optInt("bean_balance");
            buyInfo.needPayText = data.optString("need_pay_text");
            buyInfo.cashBackText = data.optString("cashback_icon_doc");
            return buyInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        // All arguments travel as a single data pair holding the serialized JSON object.
        List<KeyValuePair<?>> datas = new ArrayList<>(1);
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("gid", bookId);
            dataJson.put("cids", chapterIds);
            dataJson.put("autobuy", autoBuy);
            dataJson.put("buy_type", 1);
            dataJson.put("source", source);
            dataJson.put("fromaction", "novel");
            String format = "android_json";
            // A zero or negative chapterInfo sends a price check in android_json; a positive one
            // switches the format to json and asks for chapter details with isajax set.
            if (chapterInfo <= 0) {
                dataJson.put("type", "checkprice");
            } else {
                format = "json";
                dataJson.put("chapter_info", chapterInfo);
                dataJson.put("isajax", 1);
                DownloadItem downloadItem = DownloadRepository.findById(String.valueOf(bookId));
                // This is the same download-state test parseResponse uses, so whole-book mode
                // requests type all.
                boolean isBuyAll = downloadItem != null && downloadItem.state == 1;
                dataJson.put("type", isBuyAll ? "all" : "chapter");
            }
            dataJson.put("format", format);// json or android_json
        } catch (JSONException e) {
            e.printStackTrace();
        }

        datas.add(new KeyValuePair<>("data", dataJson.toString()));
        return datas;
    }

    public ChapterBuyRequest(long bookId, String chapterIds, String source, int autoBuy, int chapterInfo) {
        super("buy", DialogIds.buyRequestId);
        this.bookId = bookId;
        this.chapterIds = chapterIds;
        this.source = source;
        this.autoBuy = autoBuy;
        this.chapterInfo = chapterInfo;
        // The suffix is appended after the superclass constructor has set url.
        this.url = this.url + "&tojsondata=1";
    }

    @Override
    public ApiRequest<MultiDownloadBuyInfo> createParser() {
        return this;
    }
}
