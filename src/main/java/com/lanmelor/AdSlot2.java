/*
 * Wraps a UBC Flow that times an ad slot and tags the values it records with the package name, app
 * id and SDK version. The constructor seeds the flow with these tags. updateParams passes JSON or
 * plain text through appendCommonParams, and addCommonParams fills the same tags into a map.
 * endFlow then closes the flow. Each method except appendCommonParams does nothing when the flow
 * is null.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.baidu.ubc.Flow;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告位Flow
 */
public class AdSlot2 implements EmptyMarker2 {
    public Flow flow;

    public AdSlot2(Flow flow) {
        this.flow = flow;
        if (null != flow) {
            // An empty string makes appendCommonParams build an object holding only the three
            // tags.
            String val = "";
            val = appendCommonParams(val);
            this.flow.setValue(val);
        }
    }

    /**
     * 更新广告flow的耗时参数
     *
     * @param val 参数信息
     */
    public void updateParams(String val) {
        if (null != flow) {
            val = appendCommonParams(val);
            flow.setValueWithDuration(val);
        }
    }

    /**
     * 更新广告flow耗时
     *
     * @param map 耗时信息
     */
    public void addCommonParams(HashMap<String, String> map) {
        if (null != flow) {
            // A null map is replaced so the tags are still recorded.
            if (map == null) {
                map = new HashMap<>();
            }
            // Keys the caller already set keep their values, and the caller's own map gains the
            // missing tags.
            if (!map.containsKey("union_pakagename")) {
                map.put("union_pakagename", AppInfo2.packageName);
            }
            if (!map.containsKey("union_appsid")) {
                map.put("union_appsid", AppInfo2.getAppId(NovelStorageInit.getContext()));
            }

            if (!map.containsKey("union_sdkver")) {
                map.put("union_sdkver", SdkBootstrap.sdkVersion);
            }

            flow.setValue(map);
        }
    }

    /**
     * 结束flow耗时统计
     */
    public void endFlow() {
        // Reading the field once means the null check and end() act on the same reference.
        Flow currentFlow = flow;
        if (null != currentFlow) {
            currentFlow.end();
        }
    }

    /**
     * 耗时数据增加通用参数
     *
     * @param val 现有的参数
     * @return 拼接后的参数
     */
    public final String appendCommonParams(String val) {
        // Any failure here returns val as it was passed in.
        try {
            if (TextUtils.isEmpty(val)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("union_pakagename", AppInfo2.packageName);
                jsonObject.put("union_appsid", AppInfo2.getAppId(NovelStorageInit.getContext()));
                jsonObject.put("union_sdkver", SdkBootstrap.sdkVersion);
                val = jsonObject.toString();
            } else {
                // This trial parse decides the shape; for example "abc" is not JSON and becomes
                // {"content":"abc"} plus the three tags.
                boolean isJsonStr = false;
                try {
                    new JSONObject(val);
                    isJsonStr = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONObject curJsonObject;
                if (isJsonStr) {
                    curJsonObject = new JSONObject(val);
                } else {
                    curJsonObject = new JSONObject();
                    curJsonObject.put("content", val);
                }
                // Tags already present in the input are left untouched.
                if (!curJsonObject.has("union_pakagename")) {
                    curJsonObject.put("union_pakagename", AppInfo2.packageName);
                }
                if (!curJsonObject.has("union_appsid")) {
                    curJsonObject.put("union_appsid", AppInfo2.getAppId(NovelStorageInit.getContext()));
                }
                if (!curJsonObject.has("union_sdkver")) {
                    curJsonObject.put("union_sdkver", SdkBootstrap.sdkVersion);
                }
                val = curJsonObject.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }
}
