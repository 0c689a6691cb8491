/*
 * Provides a ReportConfig of constant defaults: batches of 100, four retries, and null for both
 * the header JSON and the upload URL list.
 */
package com.lanmelor;

import java.util.List;

import org.json.JSONObject;

public class DefaultReportConfig implements ReportConfig {
    @Override
    public JSONObject reportJsonHeaderInfo() {
        return null;
    }

    @Override
    public int reportInterval() {
        // Written as 2 * 60, which yields 120.
        return 2 * 60;//上传间隔时间
    }

    @Override
    public int reportCount() {
        return 100;//单次上传多少数据
    }

    @Override
    public List<String> reportUrl(String urlType) {
        // Null, not an empty list, is returned for every urlType.
        return null;//上传接口的地址
    }

    @Override
    public int reportFailRepeatCount() {
        return 4; //上传失败后重试次数
    }

    @Override
    public int reportFailRepeatBaseTime() {
        return 15; //上传失败后重试的基础间隔时间
    }

    @Override
    public boolean getRemoveSwitch() {
        return false;
    }
}
