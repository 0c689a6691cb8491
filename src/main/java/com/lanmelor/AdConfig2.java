/*
 * Builds an ad configuration from JSON: each "adInfo" entry becomes a MaterialBundle, an optional
 * "reward_info" becomes a RewardInfo, and "force_strategy" is saved as a string in the default
 * SharedPreferences. A JSONException ends parsing silently, so callers must expect null or partial
 * fields.
 */
package com.lanmelor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.message.RewardInfo;

public class AdConfig2 {

    public List<MaterialBundle> adInfos;
    public RewardInfo rewardInfo;
    /** The message shown in place of an ad when the first item says no ads (ColorResolver). */
    public app.novel.sdk.message.model.MessageInfo messageInfo;

    /**
     * A null argument leaves every field null, the same as the no-argument constructor.
     */
    public AdConfig2(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        try {
            String str;
            jSONObject.optString("locCode");
            // getJSONArray throws if "adInfo" is missing, which skips the rest and leaves adInfos
            // null; a bad element partway through leaves a partial list.
            JSONArray jSONArray = jSONObject.getJSONArray("adInfo");
            this.adInfos = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                MaterialBundle materialBundle = new MaterialBundle(jSONObject2);
                this.adInfos.add(materialBundle);
            }
            JSONObject optJSONObject = jSONObject.optJSONObject("reward_info");
            if (optJSONObject != null) {
                this.rewardInfo = new RewardInfo(optJSONObject);
            }
            // An absent "force_strategy" stores an empty string, overwriting any earlier value.
            JSONObject optJSONObject2 = jSONObject.optJSONObject("force_strategy");
            if (optJSONObject2 == null) {
                str = "";
            } else {
                str = optJSONObject2.toString();
            }
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext()).edit();
            edit.putString("novel_video_force_strategy", str);
            edit.apply();
            // The protect time is written only while the stored value is 0, so it keeps the first
            // fetch time across later configs.
            if (NovelSharedPrefHelper.getVideoForceFirstGetProtectTime() == 0) {
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext()).edit();
                edit2.putLong("novel_video_force_first_get_protect_time", currentTimeMillis);
                edit2.apply();
            }
        } catch (JSONException e) {
        }
    }

    public AdConfig2() {
    }
}
