package com.lanmelor;

import java.util.List;

import org.json.JSONObject;

/**
 * Upload settings of one report channel: header info, interval (seconds), batch size, the upload
 * urls, retries and their base interval (seconds), and the switch that removes sent records.
 */
public interface ReportConfig {
    JSONObject reportJsonHeaderInfo();

    int reportInterval();

    int reportCount();

    List<String> reportUrl(String urlType);

    int reportFailRepeatCount();

    int reportFailRepeatBaseTime();

    boolean getRemoveSwitch();
}
