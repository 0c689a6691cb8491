/*
 * Builds an ad group from a JSON object, copying "compose_type" into composeType and turning each
 * object in the "ad" array into an AdConfig2.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdGroup {

    public List<AdConfig2> adInfos;

    public String composeType;


    public AdGroup() {

    }

    public AdGroup(JSONObject adData) {
        if(adData == null) return;

        try {
            adData.optInt("reqId");

            this.composeType = adData.optString("compose_type");

            // A missing "ad" array gives an empty list, and a null adData leaves both fields null.
            // A non-object element throws; the error is logged, and the entries parsed before it
            // are kept.
            JSONArray adJsonArray = adData.optJSONArray("ad");
            this.adInfos = new ArrayList<>();
            for (int i = 0; adJsonArray != null && i < adJsonArray.length(); i++) {
                JSONObject adDataCell = adJsonArray.getJSONObject(i);
                AdConfig2 adInfo = new AdConfig2(adDataCell);
                this.adInfos.add(adInfo);
            }
        } catch (JSONException e) {
            Logger2.logError(e.toString());
        }
    }

}
