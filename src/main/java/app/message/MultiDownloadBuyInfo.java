/*
 * Holds the data for a batch-purchase dialog: page counts, bean balance and cost, display texts,
 * and one MultiBuyChapterInfo built from a JSON object string. The nested constructor reads every
 * numeric key with optInt and passes the discount value to its own parseChapterDetail, which
 * returns null rather than throwing. Both classes override toString to give a one-line text dump.
 * No code here fills the outer fields, so a caller assigns them, including chapterDetail.
 */
package app.message;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批量购买章节弹窗相关页面数据
 */
public class MultiDownloadBuyInfo implements Serializable {
    /**章节信息*/
    public MultiBuyChapterInfo chapterDetail;
    /** 当前可购买的章节数量 */
    public int remainingChapterCount;
    /** 本页面最大可支付章节数量*/
    public int maxPayChapterCount;
    /** 用户豆余额 */
    public int beanBalance;
    /** 需要支付豆数 */
    public int chargeBeans;
    /**
     * 文案提示，实际需要支付多少元
     */
    public String needPayText;
    /**
     * 文案提示，当前优惠活动可以省多少元
     */
    public String cashBackText;


    /**
     * Lists every field on one line. The labels are fixed text that does not follow the field
     * names; for example, remainingChapterCount is printed as mReminChapterCount. A null
     * chapterDetail or text prints as "null", and a non-null chapterDetail is rendered by
     * MultiBuyChapterInfo.toString.
     */
    @Override
    public String toString() {
        return "MutiDownloadBuyInfo{" +
                "mChapterDetail=" + chapterDetail +
                ", mReminChapterCount=" + remainingChapterCount +
                ", mMaxPayChapterCount=" + maxPayChapterCount +
                ", mBeanBalance=" + beanBalance +
                ", mChargeBeans=" + chargeBeans +
                ", mNeedPayText='" + needPayText + '\'' +
                ", mCashBackText='" + cashBackText + '\'' +
                '}';
    }

    /**
     * Unlike DownloadBuyInfo.ChapterBuyInfo, this type keeps status, beanCount, needPayFreeBeans
     * and bdPayChargeBeans, and has no tag or button texts.
     */
    public static class MultiBuyChapterInfo implements Serializable {


        /**
         * 章节状态
         */
        public int status;
        /**
         * 该章节豆数
         */
        public int beanCount;
        /**
         * 需要支付赠豆
         */
        public int needPayFreeBeans;
        /**
         * 需要支付的充值豆
         */
        public int needPayChargeBeans;
        /**
         * 章节信息
         */
        public int chapterInfo;

        /**
         * key val key值解释：
         * desc：金额解释
         * val：金额数值
         */
        public ChapterDetail discountInfo;

        /**
         * bd 支付充值豆数
         */
        public int bdPayChargeBeans;
        /**
         * 是否可付费
         */
        public int affordable;

        /**
         * 余额不足时用户还缺少的豆数
         */
        public int shortOfBeans;

        /**
         * Null or empty json leaves every int at 0 and discountInfo null.
         */
        public MultiBuyChapterInfo(String json) {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = null;//创建json对象
                try {
                    // Only this parse can throw. After it, optInt gives 0 for a missing or
                    // non-numeric key, and parseChapterDetail catches its own errors. So either
                    // every field is assigned or, on malformed JSON, all stay 0 and null.
                    jsonObject = new JSONObject(json);
                    status = jsonObject.optInt("status");
                    beanCount = jsonObject.optInt("bean_count");
                    needPayFreeBeans = jsonObject.optInt("need_pay_free_beans");
                    needPayChargeBeans = jsonObject.optInt("need_pay_charge_beans");
                    chapterInfo = jsonObject.optInt("chapter_info");
                    bdPayChargeBeans = jsonObject.optInt("bd_pay_charge_beans");
                    // A missing discount key gives "", which yields a null discountInfo rather
                    // than an empty ChapterDetail.
                    String discount = jsonObject.optString("discount");
                    discountInfo = parseChapterDetail(discount);
                    affordable = jsonObject.optInt("affordable");
                    // An absent short_of_beans reads as 0, the same value as an explicit 0.
                    shortOfBeans = jsonObject.optInt("short_of_beans");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * A step-for-step copy of BuyInfo.parseChapterDetail, so keep the copies in step when the
         * discount format changes. It uses no instance state.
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
                                // Nine columns per row, in the order documented in
                                // BuyInfo.parseChapterDetail. For example, three discount lines
                                // give a 3 by 9 table.
                                String[][] details = new String[ar.length()][9];
                                for (int i = 0; i < ar.length(); i++) {
                                    // A non-object element throws here, the assignment of details
                                    // is skipped, and sumUp and saveAll are still parsed.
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
                    // sum-up is accepted only as a nested object. Any other type leaves sumUp
                    // null.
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
         * discountInfo is a ChapterDetail, which declares no toString, so it prints as its class
         * name and hash code, or as "null".
         */
        @Override
        public String toString() {
            return "MutibuyChapterDetail{" +
                    "status=" + status +
                    ", mBeanCount=" + beanCount +
                    ", mNeedPayFreeBeans=" + needPayFreeBeans +
                    ", mNeedPayChargeBeans=" + needPayChargeBeans +
                    ", mChapterInfo=" + chapterInfo +
                    ", mBdPayChargeBeans=" + bdPayChargeBeans +
                    ", mDiscountInfo=" + discountInfo +
                    ", mAffordable=" + affordable +
                    ", mShortBeans=" + shortOfBeans +
                    '}';
        }
    }

}
