/*
 * Models an ad server response and offers two ways to fill it. parse turns a whole JSONObject back
 * into text and deserializes it with Gson2, using the JsonKey names for snake_case keys. The
 * nested types also have JSONObject constructors that read a fixed set of keys by hand.
 * AdPayload's constructor builds AdCommon, a list of MonitorUrl, DownloadInfo, VideoInfo and
 * EncourageInfo from the matching child objects, and AdDetail.applyPayload later copies the
 * monitor URLs into its show and click lists. Each nested constructor returns early on a null
 * object, leaving every field at its default.
 */
package app.ad.model;

import android.text.TextUtils;

import com.lanmelor.AdImage;
import com.lanmelor.Gson2;
import com.lanmelor.JsonKey;

import novel.sdk.business.download.app.info.bean.AppInfo2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdResponse implements Serializable {

    public JSONObject rawJson;
    public AdResponseBody body;


    public AdResponse(JSONObject rawJson) {
        this.rawJson = rawJson;
    }


    /**
     * Returns null for null input, for empty text, or when Gson2 throws; the exception is only
     * printed, so callers must check the result for null.
     */
    public static AdResponse parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        String responseJson = jsonObject.toString();
        if (TextUtils.isEmpty(responseJson)) {
            return null;
        }
        Gson2 gson = new Gson2();
        AdResponse adResponse = null;
        try {
            adResponse = gson.fromJson(responseJson, AdResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adResponse;
    }


    public static class VideoInfo implements Serializable {
        public String url;
        public String cover;
        public String duration;
        @JsonKey("video_type")
        public int videoType;
        public String description;

        /**
         * Reads url, cover, duration and video_type only; description has no key here and stays
         * null on this path, and optString gives an empty string for any missing key.
         */
        public VideoInfo(JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }
            url = jsonObject.optString("url");
            cover = jsonObject.optString("cover");
            duration = jsonObject.optString("duration");
            videoType = jsonObject.optInt("video_type");
        }
    }


    public static class DownloadInfo implements Serializable {
        public String type;
        public String desc;
        public String url;
        @JsonKey("package_name")
        public String packageName;
        @JsonKey("app_info")
        public AppInfo2 appInfo;
        @JsonKey("doc_id")
        public String docId;


        /**
         * docId is not read here and stays null on this path; the nested app_info object is turned
         * back into text and handed to a fresh Gson2, the same route parse takes for the whole
         * response.
         */
        public DownloadInfo(JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }
            type = jsonObject.optString("type");
            desc = jsonObject.optString("desc");
            url = jsonObject.optString("url");
            packageName = jsonObject.optString("package_name");
            JSONObject appInfoObject = jsonObject.optJSONObject("app_info");
            if (appInfoObject != null) {
                Gson2 gson = new Gson2();
                appInfo = gson.fromJson(appInfoObject.toString(), AppInfo2.class);
            }

        }

    }


    public static class MonitorUrl implements Serializable {

        @JsonKey("show_url")
        public String showUrl;
        @JsonKey("click_url")
        public String clickUrl;


        /**
         * Missing keys become empty strings, which AdDetail.applyPayload skips through its
         * TextUtils.isEmpty checks, so an entry with only a show URL adds nothing to the click
         * list.
         */
        public MonitorUrl(JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }
            showUrl = jsonObject.optString("show_url");
            clickUrl = jsonObject.optString("click_url");
        }

    }


    public static class AdCommon implements Serializable {
        public String title;
        @JsonKey("jump_url")
        public String jumpUrl;
        @JsonKey("brand_url")
        public String brandUrl;
        @JsonKey("brand_name")
        public String brandName;
        @JsonKey("flag_name")
        public String flagName;
        @JsonKey("prefetch_upload")
        public int prefetchUpload;
        @JsonKey("lp_real_url")
        public String lpRealUrl;
        @JsonKey("image_list")
        public List<AdImage> imageList;
        @JsonKey("landing_charge_url")
        public String landingChargeUrl;
        @JsonKey("image_url")
        public String imageUrl;
        @JsonKey("description")
        public String description;


        /**
         * Only title, jump_url, brand_url, brand_name, flag_name and landing_charge_url are read;
         * prefetchUpload, lpRealUrl, imageList, imageUrl and description keep their defaults (0 or
         * null) on this path.
         */
        public AdCommon(JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }
            title = jsonObject.optString("title");
            jumpUrl = jsonObject.optString("jump_url");
            brandUrl = jsonObject.optString("brand_url");
            brandName = jsonObject.optString("brand_name");
            flagName = jsonObject.optString("flag_name");
            landingChargeUrl = jsonObject.optString("landing_charge_url");

        }

    }


    public static class AdPayload implements Serializable {
        @JsonKey("ad_common")
        public AdCommon common;
        @JsonKey("ad_monitor_url")
        public List<MonitorUrl> monitorUrls;
        public DownloadInfo operate;
        public VideoInfo video;
        @JsonKey("encourage_info")
        public EncourageInfo encourage;
        public AdPayload() {

        }

        public AdPayload(JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }
            JSONObject commonObject = jsonObject.optJSONObject("ad_common");
            if (commonObject != null) {
                common = new AdCommon(commonObject);
            }
            // An absent or empty ad_monitor_url array leaves monitorUrls null rather than empty,
            // which applyPayload treats as no data, so the lists it already holds are kept.
            JSONArray monitorUrlArray = jsonObject.optJSONArray("ad_monitor_url");
            if (monitorUrlArray != null && monitorUrlArray.length() > 0) {
                monitorUrls = new ArrayList<>();
                try {
                    for (int i = 0; i < monitorUrlArray.length(); i++) {
                        // getJSONObject throws when an element is not an object; the catch then
                        // ends the whole loop, so entries before the bad one are kept and later
                        // ones are dropped.
                        JSONObject itemObject = monitorUrlArray.getJSONObject(i);
                        if (itemObject != null) {
                            monitorUrls.add(new MonitorUrl(itemObject));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            JSONObject downloadObject = jsonObject.optJSONObject("operate");
            if (downloadObject != null) {
                operate = new DownloadInfo(downloadObject);
            }


            JSONObject videoObject = jsonObject.optJSONObject("video");
            if (videoObject != null) {
                video = new VideoInfo(videoObject);
            }

            // EncourageInfo catches its own parse errors, so a bad score value does not escape
            // this constructor.
            JSONObject encourageObject = jsonObject.optJSONObject("encourage_info");

            if (encourageObject != null) {
                encourage = new EncourageInfo(encourageObject);
            }
        }


    }

    public boolean isEmpty() {
        return false;
    }

}
