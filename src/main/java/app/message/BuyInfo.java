/*
 * Holds the figures for one chapter purchase quote: balances, bean costs, display texts, a
 * discount breakdown and a tag. Two static parsers turn JSON text into the nested ChapterDetail
 * and TagInfo parts. Each parser returns a filled object or null and catches its own
 * JSONException, so callers never see one. Neither parser writes to any field of this class, so
 * the caller assigns the results to chapterDetail and tag.
 */
package app.message;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买页面解析数据
 */
public class BuyInfo implements Serializable {
    /** 打折详细信息 */
    public ChapterDetail chapterDetail;
    /** 标签 */
    public TagInfo tag;
    /** 用户豆余额 */
    public int beanBalance;
    /** 购买该章节需要支付的豆数 */
    public int chargeBeans;
    /**
     * 余额不足时用户还缺少的豆数
     */
    public int shortOfBeans;

    /** 文案提示，实际需要支付多少元 */
    public String needPayText;
    /** 文案提示，当前优惠活动可以省多少元 */
    public String cashBackText;
    /**
     * 状态
     */
    public int status;
    /** Chapter count this quote prices. */
    public int chapterCount;
    /** Beans the quoted count costs. */
    public int needBeans;
    /** 1 when the bean balance covers the quote. */
    public int affordable;
    /** Coupon that applies to the quote, or null. */
    public novel.novel.reader.data.pay.CouponInfo coupon;

    /**
     * Null or empty input, or malformed top-level JSON, gives null. A bad details or saveall part
     * is skipped, and the rest is still returned.
     */
    public static ChapterDetail parseChapterDetail(String discountInfo) {
        if (!TextUtils.isEmpty(discountInfo)) {
            try {
                // Only this parse reaches the outer catch, which drops the whole result. The
                // nested parts below catch their own errors.
                JSONObject jo = new JSONObject(discountInfo);
                ChapterDetail chapterDetail = new ChapterDetail();
                chapterDetail.title = jo.optString("title");
                // Reading details with optString turns a nested array into its JSON text, or gives
                // "" when the key is absent. The array is therefore accepted whether it arrives
                // nested or as a quoted string, and it is parsed again below.
                String jsonDetails = jo.optString("details");
                if (!TextUtils.isEmpty(jsonDetails)) {
                    try {
                        JSONArray ar = new JSONArray(jsonDetails);
                        if (ar.length() > 0) {
                            // Each row has nine fixed columns: 0 desc, 1 val, 2 doc1, 3 doc2, 4
                            // tag_font_color, 5 tag_text, 6 tag_image, 7 tag_font_color_night, 8
                            // tag_image_night. A key missing from an element gives "" in its
                            // column, so a two-element array yields a 2 by 9 table.
                            String[][] details = new String[ar.length()][9];
                            for (int i = 0; i < ar.length(); i++) {
                                // getJSONObject throws for an element that is not an object. The
                                // inner catch then skips the assignment after the loop, so one bad
                                // element leaves details null while title, sumUp and saveAll are
                                // still filled.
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
                            // An empty array never reaches this line, so details stays null rather
                            // than becoming a zero-row table.
                            chapterDetail.details = details;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Unlike details and saveall, sum-up is read only as a nested object.
                // optJSONObject gives null when the key is absent or holds any other type, and
                // sumUp then stays null.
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
     * Reads the five tag_ keys into a TagInfo, with "" for any missing key. Null, empty or
     * malformed input gives null. These are the same keys that fill columns 4 to 8 of each details
     * row.
     */
    public static TagInfo parseTagInfo(String tagInfo) {
        if (!TextUtils.isEmpty(tagInfo)) {
            try {
                JSONObject jo = new JSONObject(tagInfo);
                TagInfo tagInfoBean = new TagInfo();
                tagInfoBean.text = jo.optString("tag_text");
                tagInfoBean.fontColor = jo.optString("tag_font_color");
                tagInfoBean.fontColorNight = jo.optString("tag_font_color_night");
                tagInfoBean.image = jo.optString("tag_image");
                tagInfoBean.imageNight = jo.optString("tag_image_night");
                return tagInfoBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
