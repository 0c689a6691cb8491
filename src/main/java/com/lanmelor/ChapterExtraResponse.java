/*
 * Models a chapter-extra response nested as novel, then piratedcontentextra, then dataset, as
 * named by the field keys, and turns the dataset into a BannerPageData for the reader. getDataset
 * walks that chain and yields null at the first missing link. toReaderModel copies the banner and
 * TTS settings into the page model. As a side effect, it also stores the speaker list as JSON text
 * in shared preferences.
 */
package com.lanmelor;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChapterExtraResponse {

    @JsonKey("novel")
    public ContentWrapper root;

    /**
     * Null-safe walk: returns null if the root or the extra object is absent, and otherwise
     * returns the dataset, which may itself be null.
     */
    public Dataset getDataset() {
        if (root != null
                && root.piratedContentExtra != null) {
            return root.piratedContentExtra.dataset;
        }
        return null;
    }

    public class ContentWrapper {
        @JsonKey("piratedcontentextra")
        public ContentExtra piratedContentExtra;
    }

    public class ContentExtra {
        @JsonKey("dataset")
        public Dataset dataset;
    }

    public class Dataset {

        @JsonKey("description")
        public String description;

        @JsonKey("gid")
        public String gid;

        @JsonKey("provider")
        public String provider;

        @JsonKey("ttsad")
        public TtsConfig tts;

        @JsonKey("adbanner")
        public AdBannerConfig adBanner;

        /**
         * Returns null when there is no banner config. Only the description, provider, ad
         * frequency and top banner picture and link are copied; gid, adFreqType, freqType and the
         * bottom banner fields are ignored.
         */
        public BannerPageData toReaderModel() {
            if (adBanner == null) {
                return null;
            }
            BannerPageData bannerPageData = new BannerPageData();
            bannerPageData.description = description;
            bannerPageData.provider = provider;
            bannerPageData.adInfo = new AdPageInfo();
            bannerPageData.adInfo.adFreq = adBanner.adFreq;
            bannerPageData.adInfo.topBannerPic = adBanner.topBannerPic;
            bannerPageData.adInfo.topGoUrl = adBanner.topGoUrl;
            // ttsInfo is always created once a banner exists, so callers get a default TtsPageInfo
            // rather than null when the tts config is missing.
            bannerPageData.ttsInfo = new TtsPageInfo();
            if (tts == null) {
                return bannerPageData;
            }
            bannerPageData.ttsInfo.freq = tts.freq;

            // Preferences are written only when cloudTtsOn is nonzero and at least one speaker
            // exists; otherwise any value stored earlier is left as it was.
            if (tts.cloudTtsOn != 0) {
                if (tts.speakers != null && tts.speakers.size() > 0) {
                    JSONArray speakerJsonArray = new JSONArray();
                    for (int i = 0; i < tts.speakers.size(); i++) {
                        JSONObject j = tts.speakers.get(i).toJson();
                        speakerJsonArray.put(j);
                    }
                    // Two speakers become a single JSON array string of two objects, each with
                    // display_name, online_id and model_name, in list order.
                    String s = speakerJsonArray.toString();
                    SharedPrefs.getPrefs("NOVEL_SP_TTS").putString("key_encode_reader_tts_config", s);
                }
            }
            return bannerPageData;
        }

    }

    public class AdBannerConfig {

        @JsonKey("ad_freq_type")
        public String adFreqType;

        @JsonKey("ad_freq")
        public int adFreq;

        @JsonKey("top_banner_pic")
        public String topBannerPic;

        @JsonKey("top_go_url")
        public String topGoUrl;

        @JsonKey("bottom_banner_pic")
        public String bottomBannerPic;

        @JsonKey("bottom_go_url")
        public String bottomGoUrl;
    }

    public class TtsConfig {

        @JsonKey("cloud_tts_on")
        public int cloudTtsOn;

        @JsonKey("freq_type")
        public String freqType;

        @JsonKey("freq")
        public int freq;

        @JsonKey("speakers")
        public List<Speaker> speakers;
    }

    public class Speaker {

        @JsonKey("display_name")
        public String displayName;

        @JsonKey("online_id")
        public String onlineId;

        @JsonKey("model_name")
        public String modelName;

        /**
         * Returns null instead of a partial object if any put throws.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("display_name", displayName);
                jsonObject.put("online_id", onlineId);
                jsonObject.put("model_name", modelName);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return jsonObject;
        }
    }
}
