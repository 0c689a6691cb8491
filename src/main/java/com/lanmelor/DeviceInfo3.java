/*
 * Builds a device record from a JSON object: the names and online id come from the top level,
 * while the two source strings and the multi-split flag come from its nested "ext" object.
 */
package com.lanmelor;

import org.json.JSONObject;

public class DeviceInfo3
{
    public String displayName;
    public String modelName;
    public int onlineId;
    public String displayNameOff;
    public String onlineSource;
    public String offlineSource;
    public int useMultiSplit;

    public DeviceInfo3() {}

    public static DeviceInfo3 fromJson(JSONObject jsonObject)
    {
        DeviceInfo3 deviceInfo;
        // A null object yields null rather than an empty record.
        if (jsonObject != null) {
            deviceInfo = new DeviceInfo3();
            // Any exception while reading is printed, and the record is still returned with
            // whatever fields were set before it.
            try
            {
                deviceInfo.displayName = jsonObject.optString("display_name");
                deviceInfo.modelName = jsonObject.optString("model_name");
                deviceInfo.onlineId = jsonObject.optInt("online_id");
                deviceInfo.displayNameOff = jsonObject.optString("display_name_off");
                JSONObject ext = jsonObject.optJSONObject("ext");
                deviceInfo.onlineSource = ext.optString("ubc_source_online");
                deviceInfo.offlineSource = ext.optString("ubc_source_offline");
                deviceInfo.useMultiSplit = ext.optInt("use_multi_split", 0);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return deviceInfo;
        }
        return null;
    }
}
