/*
 * Sends reader text-to-speech analytics through CursorUtils from a lazily created shared instance.
 * Most panel events go through reportSimpleEvent with the "753" code, the "reader_setting" page
 * and "novel", varying only in action and value; purchase screens use reportCpidEvent, and the
 * detail-page button uses reportGenuineSave. Stored codes for tone, timer and speed are turned
 * into report values before sending. reportAdEvent joins the current book and chapter from
 * ConfigManager4 with the ad cached in AdEventBus. Static methods let callers report without
 * fetching the instance first.
 */
package com.lanmelor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model2.BookInfo;

/**
 * 阅读器TTS设置行为上报工具类
 */
public class ReaderTtsTracker {

    /**
     * Filled on the first getInstance call and reused afterwards.
     */
    public static ReaderTtsTracker instance;


    /**
     * Each call reports twice: first the toggle click, then the new on or off state.
     */
    public  void reportAiRoleSwitch(String value) {
        // 多角色开关点击
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_duojuese", "novel",null,null);
        //通过value判断是开启还是关闭
        boolean isOpen = true;
        try {
            // Boolean.parseBoolean returns true only for "true" in any letter case and does not
            // throw on null, so "1", "" or null all report off_AIrole.
            isOpen = Boolean.parseBoolean(value);
        } catch (Exception ignored) {
        }
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", isOpen ? "on_AIrole" : "off_AIrole", "novel",null,null);

    }

    /**
     * Turns a stored tone choice into a report value: quality "2" wins whatever choose is, quality
     * "0" gives the on_ names, and any other quality, empty included, gives the off_ names.
     * Example: quality "0" with choose "2" yields on_qinggan_man, while quality "1" with choose
     * "2" yields off_standard_man.
     */
    public String mapToneSelection(String quality, String choose) {
        if ("2".equals(quality)) {
            return "on_AIrole";
        }
        String res;
        if ("0".equals(quality)) {
            // A switch on a null String throws NullPointerException, so choose must be non-null
            // unless quality is "2"; unmatched codes fall through to the select_man value.
            switch (choose) {
                case "1":
                    res = "on_sweet_woman";
                    break;
                case "2":
                    res = "on_qinggan_man";
                    break;
                case "3":
                    res = "on_standard_woman";
                    break;
                default:
                    res = "on_select_man";
                    break;
            }
        } else {
            switch (choose) {
                case "1":
                    res = "off_sweet_woman";
                    break;
                case "2":
                    res = "off_standard_man";
                    break;
                case "3":
                    res = "off_standard_woman";
                    break;
                default:
                    res = "off_select_man";
                    break;
            }
        }
        return res;
    }

    public final void reportAdEvent(String operation, String eventAction, String event,
                               String content, String bizTxt, String adType, String adStyle, String extInfo) {
        // Nothing is reported while no book is open.
        BookInfo bookInfo = ConfigManager4.getInstance().currentBook;
        if (bookInfo == null) {
            return;
        }
        String bookId = bookInfo.bookId;
        String chapterId = ConfigManager4.getInstance().getCid();
        // 读取缓存的广告数据
        CachedAd adData = AdEventBus.INSTANCE.findAd(bookId, chapterId);
        String adSource = adData == null ? null : adData.adSource;

        // HashMap accepts the null values sent here, such as cpid, which is always null, and any
        // null argument.
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("adsource",adSource);
        paramsMap.put("admould",adType);
        paramsMap.put("adtype",adStyle);
        paramsMap.put("adjili",extInfo);
        paramsMap.put("bookid",bookId);
        paramsMap.put("cid",chapterId);
        paramsMap.put("cpid",null);


        // Arguments are passed in a different order from this method's signature: here operation
        // follows content.
        CursorUtils.reportEvent("819", eventAction, event, content, operation, bizTxt, paramsMap);

    }

    // 获取已选音色对应的上报值
    public String getSelectedTone() {
        // The setting is read with a null default; a missing value becomes "{}", whose empty
        // quality and choose map to off_select_man.
        Object tone = SettingsReader.getInstance().getSetting("READER_GET_TONE_SELECTED_INFO", null);
        try {
            JSONObject jsonObject = new JSONObject(tone == null ? "{}" : tone.toString());
            return mapToneSelection(
                    jsonObject.optString("quality"),
                    jsonObject.optString("choose")
            );
        } catch (JSONException e) {
            // A parse failure, such as a stored value that is not a JSON object, is printed and
            // the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The inner check skips creation when another thread finished it while this one waited for the
     * lock.
     */
    public static ReaderTtsTracker getInstance() {
        if (instance == null) {
            synchronized (ReaderTtsTracker.class) {
                if (instance == null) {
                    instance = new ReaderTtsTracker();
                }
            }
        }
        return instance;
    }

    // 阅读器设置页：AI角色VIP点击
    public void reportVipClick() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_vip", "novel",null,null);
    }


    // 详情页发音按钮展示
    public  void reportDetailTtsShow(String gid, String cid) {
        CursorUtils.reportGenuineSave("novel", "show", "detail", "detail_tts", gid, cid,true,null);
    }
    // 点击详情页发音按钮
    public  void reportDetailTtsClick(String gid, String cid) {
        CursorUtils.reportGenuineSave("novel", "click", "detail", "detail_tts", gid, cid,true,null);
    }

    // 章节购买页自动购买点击
    public  void reportChapterBuyPayClick() {
        // The reported value depends on the VIP flag at call time: autopay_vip for members and
        // autopay otherwise.
        CursorUtils.reportCpidEvent("novel", "click", "chapterbuy_tts", "paynovel", ConfigManager4.getInstance().isVip()?"autopay_vip":"autopay", null, null, null);
    }
    // 付费弹窗VIP点击
    public void reportTtsPopupClick() {
        CursorUtils.reportCpidEvent("novel", "click", "tts_popup", null, "vip", null, null, null);
    }

    // 音色设置面板点击播放按钮
    public void reportPlayClick() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_bofang", "novel",null,null);
    }

    // 音色设置面板点击暂停按钮
    public void reportPauseClick() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_zanting", "novel",null,null);
    }

    // 音色设置面板点击查看原文按钮
    public void reportOriginalTextClick() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_chakanyuanwen", "novel",null,null);
    }

    // 点击目录标题
    public void reportCatalogItemClick() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_mulu_dianji", "novel",null,null);
    }

    // 定时面板展示
    public void reportTimeSheetShow() {
        CursorUtils.reportSimpleEvent("753", "show", "reader_setting", "tts_time_mianban", "novel",null,null);
    }

    // 付费弹窗展示
    public void  reportTtsPopupShow() {
        // Unlike the popup click, this show event sends no value argument.
        CursorUtils.reportCpidEvent("novel", "show","tts_popup", null, null, null, null, null);
    }

    public void reportChapterBuyShow() {
        CursorUtils.reportCpidEvent("novel", "show","chapterbuy_tts", "paynovel", null, null, null, null);
    }

    public void reportMultiPurchaseDiscountClick() {
        // Reports the discount_detail click on the multi_purchase panel as a fixed value.
        CursorUtils.reportCpidEvent("novel", "click","chapter_purchase_tts", "multi_purchase", "discount_detail", null, null, null);
    }

    // 打开听书
    public void reportOpenTts(String gid) {
        // Builds {"gid": gid} as the extra JSON; org.json drops a key that is put with a null
        // value, so a null gid sends "{}".
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("gid",gid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "open_tts", "novel",null,
                jObj.toString());
    }

    // 更多设置展示
    public void reportTtsSettingShow() {
        CursorUtils.reportSimpleEvent("753", "show", "reader_setting", "tts_setting", "novel",null,null);
    }

    // 目录弹窗关闭按钮点击
    public void  reportCatalogClose() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_mulu_guanbi", "novel",null,null);
    }

    // 去书城按钮点击
    public void  reportNextChapter() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_qushucheng", "novel",null,null);
    }

    // 选择定时选项
    public void reportTimingSelect(String selectedTime) {
        // Maps timer codes "0" through "6" to report values; an unknown code is reported as
        // timing_no_tts, the same as "0", and a null code throws NullPointerException in the
        // switch.
        String res;
        switch (selectedTime) {
            case "0":
                res = "timing_no_tts";
                break;
            case "1":
                res = "timing_benzhang";
                break;
            case "2":
                res = "timing15_tts";
                break;
            case "3":
                res = "timing30_tts";
                break;
            case "4":
                res = "timing60_tts";
                break;
            case "5":
                res = "timing90_tts";
                break;
            case "6":
                res = "timing200_tts";
                break;

            default:
                res = "timing_no_tts";
                break;
        }
        // Every timer choice goes on the same reader_setting click event, and only the value
        // differs.
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", res, "novel",null,null);
    }

    // 点击目录按钮
    public void  reportCatalogShow() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_mulu", "novel",null,null);
    }
    // 点击推荐元素
    public void  reportRecommendClick() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_tuijian", "novel",null,null);
    }

    // 点击音色元素
    public  void reportVoiceClick() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_yinse", "novel",null,null);
    }

    // 点击定时设置元素
    public void reportTimingClick() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "timing_tts", "novel",null,null);
    }


    public  void reportYhPageClick() {
        // As with the auto-purchase click, the value switches between yhpage_vip and yhpage on the
        // current VIP flag.
        CursorUtils.reportCpidEvent("novel", "click", "chapterbuy_tts", "paynovel", ConfigManager4.getInstance().isVip()?"yhpage_vip":"yhpage", null, null, null);

    }

    public  void reportToneSpeedClick( ) {
        String res;
        // String.valueOf turns the stored speed into text so it can be matched: code n reports
        // tts_tone_speed_(n+3), so 2 gives tts_tone_speed_5, and an unmatched value falls back to
        // tts_tone_speed_3, as for 0.
        switch (String.valueOf(ConfigManager4.getInstance().getToneSpeed())){
            case "0":
                res = "tts_tone_speed_3";
                break;
            case "1":
                res = "tts_tone_speed_4";
                break;
            case "2":
                res = "tts_tone_speed_5";
                break;
            case "3":
                res = "tts_tone_speed_6";
                break;
            case "4":
                res = "tts_tone_speed_7";
                break;
            case "5":
                res = "tts_tone_speed_8";
                break;
            case "6":
                res = "tts_tone_speed_9";
                break;
            default:
                res = "tts_tone_speed_3";
                break;
        }
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", res, "novel",null,null);

    }
    // 去书架按钮点击
    public  void reportBookshelfClick() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_qushujia", "novel",null,null);
    }

    // 点击下一章按钮
    public void  reportNextChapterClick() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_xiayizhang", "novel",null,null);
    }

    // 点击登录按钮
    public void  reportLogonClick() {
        // Sent on the same chapterbuy_tts paynovel event as the purchase buttons, with logon as
        // the value.
        CursorUtils.reportCpidEvent("novel", "click", "chapterbuy_tts", "paynovel", "logon", null, null, null);
    }

    // 目录倒序按钮点击
    public  void reportCatalogDaoxuClick() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_mulu_daoxu", "novel",null,null);
    }

    // 批量购买页展示
    public void reportMultiPurchasePageShow() {
        CursorUtils.reportCpidEvent("novel", "show", "chapter_purchase_tts", "multi_purchase", "page", null, null, null);
    }

    // 点击语速按钮
    public  void reportSpeedClick() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_yusu", "novel",null,null);
    }

    // 点击上一章按钮
    public  void reportPreviousChapter() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_shangyizhang", "novel",null,null);
    }
    // 换一换按钮点击
    public  void reportSwitchVoice() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_huanyihuan", "novel",null,null);
    }

    // 加入书架按钮点击
    public  void reportJoinCatalogClick() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_jiarushujia", "novel",null,null);
    }

    // 语速面板关闭按钮
    public  void reportSpeedPanelClose() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_yusu_guanbi", "novel",null,null);
    }
    // 语速面板展示
    public  void reportSpeedPanelShow() {
        CursorUtils.reportSimpleEvent("753", "show", "reader_setting", "tts_yusu_mianban", "novel",null,null);
    }
    // 音色面板关闭按钮
    public  void reportVoicePanelClose() {
        CursorUtils.reportSimpleEvent("753", "click", "reader_setting", "tts_yinse_guanbi", "novel",null,null);
    }

    // 章节批量购买页展示
    public  void reportMultiPurchaseShow(String detail0Or1) {
        // The caller's string is sent unchanged as the value.
        CursorUtils.reportCpidEvent("novel", "show", "chapter_purchase_tts", "multi_purchase", detail0Or1, null, null, null);
    }
    // 章节批量购买面板点击
    public  void reportMultiPurchaseClick(String detail) {
        // Same event family as the show report above, but with the click action.
        CursorUtils.reportCpidEvent("novel", "click", "chapter_purchase_tts", "multi_purchase", detail, null, null, null);
    }
    // 音色面板展示
    public  void reportVoiceSheetShow() {
        CursorUtils.reportSimpleEvent("753", "show", "reader_setting", "tts_yinse_mianban", "novel",null,null);
    }

    // 章节购买页购买本章点击
    public void  reportPayChapterClick() {
        // The value is paychapter_vip for members and paychapter otherwise, read at call time.
        CursorUtils.reportCpidEvent("novel", "click", "chapterbuy_tts", "paynovel", ConfigManager4.getInstance().isVip()?"paychapter_vip":"paychapter", null, null, null);
    }
    // 目录面板展示
    public  void reportCatalogPanelShow() {
        CursorUtils.reportSimpleEvent("753", "show", "reader_setting", "tts_mulu_mianban", "novel",null,null);
    }


    public static void reportToneMenuShow() {
    }

    public static void reportToneMenuClose() {
    }

    /**
     * Static shortcut that reports through the shared instance.
     */
    public static void pauseClick() {
        getInstance().reportPauseClick();
    }

    /**
     * Sends the same tts_jiarushujia click as reportJoinCatalogClick.
     */
    public static void reportCatalogOpen() {
        getInstance().reportJoinCatalogClick();
    }

    public static void reportRelease() {
    }

    public static void reportPlayStart() {
    }

    public static void reportTtsStateChange() {
    }

    public static void reportPayEvent(java.lang.Object arg0) {
    }

    public static void reportPayEvent(String arg0) {
    }

    public static void reportMultiRoleClick(String arg0) {
        // Forwards to reportAiRoleSwitch, so one call produces both the toggle event and the
        // on/off event.
        getInstance().reportAiRoleSwitch(arg0);
    }

    public static void reportPurchaseClick() {
    }

    public static void reportSelect() {
    }

    public static void reportMember() {
    }

    public static void reportChapterClick() {
    }

    public static void reportRewardFailed() {
    }

    public static void trackCountdownClick(String arg0) {
        // Forwards the raw timer code, so the mapping and fallback in reportTimingSelect apply.
        getInstance().reportTimingSelect(arg0);
    }
}
