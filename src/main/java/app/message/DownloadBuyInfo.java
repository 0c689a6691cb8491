/*
 * Holds the data for a batch-purchase dialog: page-level counts and texts, plus a list of
 * ChapterBuyInfo options. Each ChapterBuyInfo is built from one JSON object string by its
 * constructor. The constructor reads the flat fields first, then passes the discount and tag_info
 * values to parseChapterDetail and parseTag, which return null instead of throwing. No code in
 * this file fills the outer fields or the chapters list, so a caller sets them.
 */
package app.message;

import android.text.TextUtils;

import com.lanmelor.BannerInfo;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批量购买章节弹窗相关页面数据
 */
public class DownloadBuyInfo implements Serializable {
    /** 充值卡引导相关数据 */
    public BannerInfo beanInfo;
    /** 未购买章节的相关信息 */
    public List<ChapterBuyInfo> chapters;
    /** 实际需要支付标识 */
    public String needPayText;
    /** 返现金额标识 */
    public String cashBackText;
    /** 当前可购买的章节数量 */
    public int remainingChapterCount;
    /** 本页面最大可支付章节数量*/
    public int maxPayChapterCount;

    /**
     * A missing key leaves 0 in an int field and "" in a String field. Null, empty or malformed
     * JSON leaves every field at its Java default of 0 or null.
     */
    public static class ChapterBuyInfo implements Serializable {
        /** 章节名称 */
        public String chapterName;
        /** 还需支付的金额-豆数 */
        public int needPayChargeBeans;
        /** 章节信息 */
        public int chapterInfo;
        /** 打折详细信息 */
        public ChapterDetail discountInfo;
        /**
         * 是否可付费
         */
        public int affordable;

        /**
         * 余额不足时用户还缺少的豆数
         */
        public int shortOfBeans;

        /** Coupon that applies to this option, or null. */
        public novel.novel.reader.data.pay.CouponInfo coupon;

        /**
         * Follows the same steps and key names as BuyInfo.parseChapterDetail and
         * MultiBuyChapterInfo.parseChapterDetail, so a change to the discount format has to be
         * made in all three. It reads no instance state even though it is not static.
         */
        public final ChapterDetail parseChapterDetail(String discountInfo) {
            if (!TextUtils.isEmpty(discountInfo)) {
                try {
                    JSONObject jo = new JSONObject(discountInfo);
                    ChapterDetail chapterDetail = new ChapterDetail();
                    chapterDetail.title = jo.optString("title");
                    String jsonDetails = jo.optString("details");
                    if (!TextUtils.isEmpty(jsonDetails)) {
                        try {
                            JSONArray ar = new JSONArray(jsonDetails);
                            if (ar.length() > 0) {
                                // Rows use the nine-column order documented in
                                // BuyInfo.parseChapterDetail. An element that is not an object
                                // throws and leaves details null.
                                String[][] details = new String[ar.length()][9];
                                for (int i = 0; i < ar.length(); i++) {
                                    JSONObject ji = ar.getJSONObject(i);
                                    if (ji != null) {
                                        details[i][0] = ji.optString("desc");
                                        details[i][1] = ji.optString("val");
                                        details[i][2] = ji.optString("doc1");
                                        details[i][3] = ji.optString("doc2");
                                        details[i][4] = ji.optString("tag_font_color");
                                        details[i][5] = ji.optString("tag_text");
                                        details[i][6] = ji.optString("tag_image");
                                        details[i][7] = ji.optString("tag_font_color_night");
                                        details[i][8] = ji.optString("tag_image_night");
                                    }
                                }
                                chapterDetail.details = details;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    JSONObject jSummary = jo.optJSONObject("sum-up");
                    if (jSummary != null) {
                        ChapterInfo.SumUp sumUp = new ChapterInfo.SumUp();
                        sumUp.desc = jSummary.optString("desc");
                        sumUp.val = jSummary.optString("val");
                        chapterDetail.sumUp = sumUp;
                    }
                    String jsonSaveAll = jo.optString("saveall");
                    if (!TextUtils.isEmpty(jsonSaveAll)) {
                        try {
                            JSONObject bo = new JSONObject(jsonSaveAll);
                            ChapterInfo.SaveAll saveAll = new ChapterInfo.SaveAll();
                            saveAll.desc = bo.optString("desc");
                            chapterDetail.saveAll = saveAll;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return chapterDetail;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * 页面数据
         */
        public ChapterBuyInfo(String json) {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = null;//创建json对象
                try {
                    // Only this parse can throw. Everything after it uses opt methods or parsers
                    // that catch their own errors, so either all fields are assigned or, on
                    // malformed JSON, none are.
                    jsonObject = new JSONObject(json);
                    chapterName = jsonObject.optString("chapter");
                    jsonObject.optInt("status");
                    jsonObject.optInt("bean_count");
                    jsonObject.optInt("need_pay_free_beans");
                    needPayChargeBeans = jsonObject.optInt("need_pay_charge_beans");
                    chapterInfo = jsonObject.optInt("chapter_info");
                    jsonObject.optInt("bd_pay_charge_beans");
                    // A missing discount key gives "", which parseChapterDetail turns into a null
                    // discountInfo.
                    String discount = jsonObject.optString("discount");
                    discountInfo = parseChapterDetail(discount);
                    affordable = jsonObject.optInt("affordable");
                    // A missing short_of_beans reads as 0, the same value as an explicit 0 from
                    // the server.
                    shortOfBeans = jsonObject.optInt("short_of_beans");
                    // tag_info is read as text, so a nested object arrives as its JSON text and is
                    // parsed again by parseTag.
                    String tag_info = jsonObject.optString("tag_info");
                    saveMoneyText = jsonObject.optString("save_money_text");
                    buyBtnText = jsonObject.optString("buy_btn_text");
                    // parseTag runs last. If tag_info is absent or malformed, tag is null while
                    // the text fields read above are kept.
                    tag = parseTag(tag_info);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // 标签
        public TagInfo tag;
        // 优惠金额描述
        public String saveMoneyText;
        // 按钮描述
        public String buyBtnText;

        /**
         * Reads the same five keys as BuyInfo.parseTagInfo, with "" for each missing key. Null,
         * empty or malformed input gives null.
         */
        public final TagInfo parseTag(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jo = new JSONObject(json);
                    TagInfo data = new TagInfo();
                    data.text = jo.optString("tag_text");
                    data.image = jo.optString("tag_image");
                    data.fontColor = jo.optString("tag_font_color");
                    data.fontColorNight = jo.optString("tag_font_color_night");
                    data.imageNight = jo.optString("tag_image_night");
                    return data;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

}
