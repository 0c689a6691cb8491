/*
 * Requests one novel chapter and turns the reply into a ChapterInfo. buildParams packs the book
 * gid, the chapter cid, the source, the direction and some optional flags into one JSON string,
 * sent as the "data" parameter. createParser returns this same object, so parseResponse reads the
 * first object of the reply context's dataList with this task's fields. Besides filling the
 * chapter, parsing writes side data into shared static maps, holders and shared preferences keyed
 * by cid, content key or gid, so those caches change on every parse.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.message.ChapterInfo;
import app.novel.reader.ui.tts.data.entity.MultiRoleInfo;
import app.novel.core.business.tts.reward.data.TtsJiliData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NovelChapterTask extends NetworkTask<ChapterInfo> implements ApiRequest {
    /**
     * 小说的gid
     */
    public final long gid;
    /**
     * 小说章节的cid
     */
    public final String cid;

    /**
     * Chapter source string, sent as "ctsrc" in the request.
     */
    public final String ctsrc;

    /**
     * Optional request fields: buildParams leaves out autoBuy when it is empty, fromAction when it
     * is null and readMode when it is negative, so the default -1 sends no readmode.
     */
    public String autoBuy;
    public String fromAction = null;
    public int readMode = -1;
    /**
     * True sends dir "1" and false sends "0"; only forward parses also attach the offline pay
     * config from the response.
     */
    public final boolean forward;

    public NovelChapterTask(long gid, String ctsrc, String cid, boolean forward) {
        // Every instance registers with NetworkTask under the "content" name and the content
        // request code.
        super("content", DialogIds.contentRequestCode);
        this.gid = gid;
        this.cid = cid;
        this.ctsrc = ctsrc;
        this.forward = forward;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> params = new ArrayList<KeyValuePair<?>>(1);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gid", this.gid);
            jsonObject.put("ctsrc", this.ctsrc);
            // A null cid is sent as an empty string rather than left out.
            jsonObject.put("cid", this.cid != null ? this.cid : "");
            jsonObject.put("dir", forward ? "1" : "0");

            if(fromAction != null){
                jsonObject.put("fromaction", fromAction);
            }
            if(readMode >= 0){
                jsonObject.put("readmode", readMode);
            }
            if (!TextUtils.isEmpty(autoBuy)) {
                jsonObject.put("autobuy", autoBuy);
            }
            // getTraceLog is called again for the value, and the field is sent only when it is
            // non-empty.
            if (!TextUtils.isEmpty(NovelUtility.getTraceLog())) {
                jsonObject.put("trace_log", NovelUtility.getTraceLog());
            }
            // 是否需要buy_info字段
            ReadPaymentManager instance = ReadPaymentManager.getInstance();
            // need_buy_info is the Integer stored for this cid in the payment manager's values,
            // and 0 when there is no map or no entry.
            ContentValues permissionLptMap = instance.values;
            int needBuy = 0;
            if (permissionLptMap != null) {
                if (permissionLptMap.get(cid) != null) {
                    needBuy = ((Integer) instance.values.get(cid)).intValue();
                }
            }
            jsonObject.put("need_buy_info", needBuy);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (DEBUG) {
            StringUtils3.logJsonWithPrefix(jsonObject, new StringBuilder("post data: "), "NovelChapterTask");
        }

        String data = jsonObject.toString();
        // Everything travels in the single "data" pair, which is why the list is sized for one
        // element.
        params.add(new KeyValuePair<String>("data", data));

        return params;
    }

    /**
     * Returns this task, so parsing runs on the same instance and uses its gid, cid and forward
     * fields.
     */
    @Override
    public ApiRequest<ChapterInfo> createParser() {
        return this;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo reqCtx) {
        // A null response, a null context or an empty dataList yields a null result without
        // touching any cache.
        if (response == null || reqCtx == null) {
            return null;
        }
        List<JSONObject> dataList = reqCtx.dataList;
        if (dataList == null || dataList.size() <= 0) {
            return null;
        }
        JSONObject content = dataList.get(0);
        if (content != null) {
            try {
                // This writes into the same object that is read again as chapterObj below, so the
                // cid later set on the chapter is this task's cid, not the server's; with a null
                // cid, put removes the key and optString then gives "".
                content.put("cid", cid);
                LogUtil.info("NovelReaderPvUtils", "content response:" + content.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        JSONObject chapterObj = dataList.get(0);
        ChapterInfo chapter = null;
        String gid2 = String.valueOf(gid);
        if (chapterObj != null) {
            String title = chapterObj.optString("title");
            String key = chapterObj.optString("content");
            String ctsrc = chapterObj.optString("ctsrc");
            chapter = new ChapterInfo(title, key, ctsrc);

            chapter.setAdSourceType(chapterObj.optString("ad_source_type"));
            // Absent fields fall back to defaults: encrypt "0", status 100, freq 0, is_cdn false
            // and, further down, interval_time -1.
            chapter.setEncrypt(chapterObj.optString("encrypt", "0"));
            chapter.setStatus(chapterObj.optInt("status_code", 100));
            chapter.setFreq(chapterObj.optInt("freq", 0));
            chapter.setAdFreqType(chapterObj.optString("ad_freq_type"));
            chapter.setAdFreq(chapterObj.optInt("ad_freq"));

            chapter.setIsCdn(chapterObj.optBoolean("is_cdn", false));
            chapter.setContentUrl(chapterObj.optString("content_url"));
            chapter.setExpireTime(chapterObj.optInt("expire_time"));
            chapter.setPreviewContentUrl(chapterObj.optString("preview_content_url"));
            chapter.setShowAutobuySetting(chapterObj.optInt("show_autobuy_setting"));
            chapter.setAutobuy(chapterObj.optInt("autobuy"));
            chapter.setRange(chapterObj.optString("range"));
            chapter.setBuyInfo(chapterObj.optString("buy_info"));

            // seven_days_free_info is itself a JSON string; if it fails to parse, the exception
            // comes before either setter runs, so the chapter keeps its previous values, while an
            // empty field clears both.
            String sevensFreeInfo = chapterObj.optString("seven_days_free_info");
            if (!TextUtils.isEmpty(sevensFreeInfo)) {
                try {
                    JSONObject in = new JSONObject(sevensFreeInfo);
                    boolean sevensFree = in.optBoolean("is_7days_free");
                    chapter.setSevenDaysFreeInfo(sevensFreeInfo);
                    chapter.setSevenDaysFree(sevensFree);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                chapter.setSevenDaysFreeInfo(null);
                chapter.setSevenDaysFree(false);
            }

            chapter.setIntervalDoc(chapterObj.optString("interval_doc"));
            chapter.setIntervalBtnDoc(chapterObj.optString("interval_btn_doc"));
            chapter.setPublicStatus(chapterObj.optInt("public_status"));
            // Caches under the chapter's content key whether it is paid: status_code 3 stores
            // true, and any other status, including the default 100, stores false.
            if (!TextUtils.isEmpty(chapter.getContent())) {
                String permissonKey = chapter.getContent();
                boolean isPay = false;
                if (chapter.getStatus() == 3) {
                    isPay = true;
                }
                HashMap<String, Boolean> permissions = ChapterPermissionCache.instance;
                if (permissions != null) {
                    permissions.put(permissonKey, isPay);
                }
            }
            chapter.setPermissionSource(chapterObj.optString("permission_source"));
            // The membership label goes to the shared DefaultsHolder companion, so each parsed
            // chapter overwrites the previous value.
            DefaultsHolder.companion.label = chapterObj.optString("membership");
            chapter.setCid(chapterObj.optString("cid"));

            chapter.setIntervalTime(chapterObj.optInt("interval_time", -1));

            // A missing font_level reads as 0 and negatives are clamped to 0, so -2 becomes 0; the
            // level is pushed to NovelUtility as well as to the chapter.
            int level = chapterObj.optInt("font_level");
            if (level < 0) {
                level = 0;
            }
            chapter.setFontLevel(level);
            NovelUtility.setFontLevel(level);
            // 缓存章节的权限来源
            ReaderPvTracker tracker = ReaderPvTracker.getInstance();
            String permCid = chapter.cid;
            String permSource = chapter.permissionSource;
            // The permission source is cached only when both cid and source are non-empty, but the
            // log line after it runs either way.
            if (tracker.permissionMap != null && !TextUtils.isEmpty(permCid) && !TextUtils.isEmpty(permSource)) {
                LogUtil.debug("NovelReaderPvUtils", "putPermSource cid = " + permCid + ", permission = " + permSource);
                tracker.permissionMap.put(permCid, permSource);
            }
            String msg = new StringBuilder().append("put cid2permission: cid = ").append(chapter.cid).append(", permsource = ").append(chapter.permissionSource).toString();
            LogUtil.info("NovelReaderPvUtils", msg);

            JSONObject monthlyObj = chapterObj.optJSONObject("ad_monthly_data");
            if (monthlyObj != null) {
                chapter.setMonthlyTitle(monthlyObj.optString("title"));
                chapter.setMonthlyDesc(monthlyObj.optString("desc"));
                chapter.setMonthlyBtnTxt(monthlyObj.optString("btn_txt"));
            }

            JSONObject legalContentJiLiObj = chapterObj.optJSONObject("reward_info");
            if (legalContentJiLiObj != null) {
                // The raw reward_info object is stored as a JSON string and replaces the previous
                // one; an absent object leaves the stored value unchanged.
                SharedPrefs.getPrefs("NOVEL_SP_READER").putString("key_legal_content_jili_text_data", legalContentJiLiObj.toString());
            }

            JSONObject ttsJiliObj = chapterObj.optJSONObject("tts_reward_info");
            String cid = chapter.cid;
            TtsJiliData info = null;
            if (ttsJiliObj != null) {
                info = new TtsJiliData();
                info.title = ttsJiliObj.optString("title");
                info.noTimeTitle = ttsJiliObj.optString("notime_title");
                info.content = ttsJiliObj.optString("content");
                info.noVipBtn = ttsJiliObj.optString("no_vip_btn");
                info.vipBtn = ttsJiliObj.optString("vip_btn");
                ttsJiliObj.optString("close_btn");
                ttsJiliObj.optString("no_materiel_toast");
                info.repopupSoundTip = ttsJiliObj.optString("repopup_sound_tip");
                ttsJiliObj.optString("vip_schema");
                try {
                    // An empty or non-numeric reward_num or retry_num throws
                    // NumberFormatException, which is only logged and leaves that field unset on
                    // the TtsJiliData.
                    String rewardNum = ttsJiliObj.optString("reward_num");
                    info.rewardNum = Long.parseLong(rewardNum);
                } catch (Exception e2) {
                    LogUtil.logException(e2);
                }
                String retry_num = null;
                try {
                    retry_num = ttsJiliObj.optString("retry_num");
                    info.retryNum = Integer.parseInt(retry_num);
                    Integer.parseInt(retry_num);
                } catch (Exception e2) {
                    LogUtil.logException(e2);
                }
            }
            Map<String, TtsJiliData> instance = TtsRewardRegistry.rewards;
            if (instance != null && !TextUtils.isEmpty(cid)) {
                // Stores info even when tts_reward_info is absent, so the entry for this cid is
                // replaced with null rather than kept.
                instance.put(cid, info);
            }

            JSONObject ttsMultiRoleObj = chapterObj.optJSONObject("tts_multiroles_info");
            String ttsMultyMD5 = chapter.cid;
            MultiRoleInfo info2 = null;
            if (ttsMultiRoleObj != null) {
                info2 = new MultiRoleInfo();
                String support_multiroles_body = ttsMultiRoleObj.optString("support_multiroles");
                // Only the exact string "1" enables multi-role TTS; any other value discards info2
                // in the else branch, so null is stored for the cid below.
                boolean supportMultiRoles = "1".equals(support_multiroles_body);
                if (supportMultiRoles) {
                    // Both supportMultiRoles and supported are set to true together.
                    info2.supportMultiRoles = info2.supported = supportMultiRoles;
                    JSONObject rewardAdVipObj = ttsMultiRoleObj.optJSONObject("rewardad_vip_popup");
                    if (rewardAdVipObj != null) {
                        info2.rewardVipPopupTitle = rewardAdVipObj.optString("title");
                        info2.rewardVipPopupDesc = rewardAdVipObj.optString("desc");
                        info2.rewardVipPopupRewardBtn = rewardAdVipObj.optString("reward_btn");
                        info2.rewardVipPopupVipBtn = rewardAdVipObj.optString("vip_btn");
                    }
                    JSONObject vipObj = ttsMultiRoleObj.optJSONObject("vip_popup");
                    if (vipObj != null) {
                        info2.vipPopupTitle = vipObj.optString("title");
                        info2.vipPopupDesc = vipObj.optString("desc");
                        info2.vipPopupVipBtn = vipObj.optString("vip_btn");
                    }
                    ttsMultiRoleObj.optString("vip_schema");
                    String free_num = ttsMultiRoleObj.optString("free_num");
                    try {
                        info2.freeNum = Long.parseLong(free_num);
                        // Each count is written to preferences only after it parses, so a bad
                        // free_num or reward_num leaves the previously stored total untouched.
                        SharedPrefs.getPrefs("NOVEL_SP_READER").putLong("key_tts_multi_free_total_left_time", info2.freeNum);
                    } catch (Exception e2) {
                        LogUtil.logException(e2);
                    }
                    String rewardNum = ttsMultiRoleObj.optString("reward_num");
                    try {
                        info2.rewardNum = Long.parseLong(rewardNum);
                        SharedPrefs.getPrefs("NOVEL_SP_READER").putLong("key_tts_multi_reward_total_left_time", info2.rewardNum);
                    } catch (Exception e2) {
                        LogUtil.logException(e2);
                    }
                    String retry_num = null;
                    try {
                        retry_num = ttsMultiRoleObj.optString("retry_num");
                        info2.retryNum = Integer.parseInt(retry_num);

                        Integer.parseInt(retry_num);
                    } catch (Exception e2) {
                        LogUtil.logException(e2);
                    }
                } else {
                    info2 = null;
                }
            }
            Map<String, MultiRoleInfo> instance2 = ProviderRegistry.providers;
            if (instance2 != null && !TextUtils.isEmpty(ttsMultyMD5)) {
                instance2.put(ttsMultyMD5, info2);
            }

            String reward_thanks = chapterObj.optString("reward_thanks");
            if (!TextUtils.isEmpty(reward_thanks)) {
                // The thanks text is padded with nine spaces on each side and stored under a key
                // suffixed with the current session id, so each session keeps its own copy.
                SharedPrefs.getPrefs("NOVEL_SP_READER").putString(new StringBuilder().append("key_gift_reward_thanks_content").append(NovelUtility.getSessionId()).toString(), new StringBuilder().append("         ").append(reward_thanks).append("         ").toString());
            }
            try {
                // Each switch is true only when its field is exactly 1; a missing field reads as 0
                // and turns the switch off.
                SharedPrefs.getPrefs("NOVEL_SP_HUDONG").putBoolean("KEY_DANMU_ONLINE", chapterObj.optInt("bullet_screen_is_open") == 1);
                SharedPrefs.getPrefs("NOVEL_SP_HUDONG").putBoolean("KEY_COMMENT_ONLINE", chapterObj.optInt("comment_is_open") == 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject membershipInfoObj = chapterObj.optJSONObject("membershipInfo");
            if (membershipInfoObj != null) {
                int isVip = membershipInfoObj.optInt("isVip");
                // isVip goes to the holder's position and curVipSource goes to its count.
                DefaultsHolder.companion.position = isVip;
                int vipsource = membershipInfoObj.optInt("curVipSource");
                DefaultsHolder.companion.count = vipsource;
            }

            // 按书籍gid缓存听书禁用信息
            JSONObject ttsInfo = chapterObj.optJSONObject("tts_info");
            if (ttsInfo != null) {
                String is_forbid_tts = ttsInfo.optString("is_forbid");
                String forbid_tts_text = ttsInfo.optString("text");
                if (!TextUtils.isEmpty(gid2)) {
                    // Read-modify-write of one JSON object in preferences that maps each gid to
                    // that book's TTS ban info; missing preferences or an empty string start from
                    // an empty map.
                    SharedPreferences prefs3 = SharedPrefs.getPrefs("NOVEL_SP_BOOK_DATA").preferences;
                    String bookDataStr = prefs3 != null ? prefs3.getString("key_book_data", "") : "";
                    try {
                        JSONObject bookDataObj = null;
                        if (!TextUtils.isEmpty(bookDataStr)) {
                            // If the stored string is not valid JSON, this throws into the outer
                            // catch and the whole update is skipped.
                            bookDataObj = new JSONObject(bookDataStr);
                        }
                        if (bookDataObj == null) {
                            bookDataObj = new JSONObject();
                        }
                        JSONObject curBookObj = bookDataObj.optJSONObject(gid2);
                        try {
                            if (curBookObj == null) {
                                curBookObj = new JSONObject();
                            }
                            if (!TextUtils.isEmpty(gid2)) {
                                curBookObj.put("gid", gid2);
                            }
                            // Only non-empty values overwrite, so a reply with an empty is_forbid
                            // keeps the flag cached from an earlier chapter of the same book.
                            if (!TextUtils.isEmpty(is_forbid_tts)) {
                                curBookObj.put("is_forbid_tts", is_forbid_tts);
                            }
                            if (!TextUtils.isEmpty(forbid_tts_text)) {
                                try {
                                    curBookObj.put("forbid_tts_text", forbid_tts_text);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bookDataObj.put(gid2, curBookObj);
                        SharedPrefs.getPrefs("NOVEL_SP_BOOK_DATA").putString("key_book_data", bookDataObj.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // For forward requests, the first object under the response's "novel"/"chapter" section is
        // parsed as an OfflineConfig and attached as the chapter's need-pay info.
        if (forward) {
            SignInInfo offlineContext = response.extractInfo("novel", "chapter");
            if (offlineContext != null) {
                List<JSONObject> objs = offlineContext.dataList;
                if (objs != null && objs.size() > 0) {
                    JSONObject obj = objs.get(0);
                    OfflineConfig offlineConfig = OfflineConfig.parseOfflineConfig(obj);
                    chapter.setNeedPayInfo(offlineConfig);
                }
            }
        }
        // Null when the first data object is null; otherwise the filled chapter.
        return chapter;
    }
}
