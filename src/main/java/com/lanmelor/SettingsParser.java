/*
 * Builds APM monitoring settings. findDataItem picks one named settings object out of a server
 * response. applySettings parses the built-in default settings JSON, reads server values into
 * local variables, writes those variables into the nested modules of the parsed tree and returns
 * the tree. A missing server object or module leaves the local defaults declared in applySettings,
 * and these are still written over the parsed values. Failed nested lookups are swallowed group by
 * group; any other failure is rethrown unchecked.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.bytedance.framwork.core.apm.SDKMonitorUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsParser {

    /**
     * RET_KEY is public and not final, so other code can change which top-level key applySettings
     * reads.
     */
    public static String RET_KEY = "ret";

    /**
     * Returns the first object stored under type among the elements of the data array. It returns
     * null when settings is null, type is empty, error_no is nonzero, nothing matches, or reading
     * throws.
     */
    public static JSONObject findDataItem(JSONObject settings, String type) {
        try {
            if (settings == null || TextUtils.isEmpty(type)) {
                return null;
            } else if (settings.optInt("error_no") == 0) {

                JSONArray dataArray = settings.optJSONArray("data");
                if (null != dataArray && dataArray.length() > 0) {
                    // Elements that are not JSON objects are skipped; e.g. data
                    // [{"a":{}},{"b":{"x":1}}] with type "b" returns {"x":1}.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject item = dataArray.optJSONObject(i);
                        if (null != item) {
                            JSONObject typeSettings = item.optJSONObject(type);
                            if (null != typeSettings) {
                                return typeSettings;
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    public static JSONObject applySettings(JSONObject netMonitorSettings, final String aid) {
        try {
            // default settings that the server values are merged into
            JSONObject defaultSettings = new JSONObject(DefaultApmSettings.SETTINGS_JSON);
            JSONObject retObj = defaultSettings.optJSONObject(RET_KEY);
            // These lookups expect the default JSON to contain each module; a missing one leads to
            // a NullPointerException further down, which is rethrown.
            JSONObject performanceModules = retObj.optJSONObject("performance_modules");
            JSONObject generalObj = retObj.optJSONObject("general");
            JSONObject customEventObj = retObj.optJSONObject("custom_event_settings");
            JSONObject netImageModules = retObj.optJSONObject("network_image_modules");

            // These fallbacks apply when the server object or a module is absent, and they are
            // written into the tree further down in every case.
            int blockEnableUpload = 0;
            int blockThreshold = 2500;
            int seriousBlockThreshold = 4000;
            int experienceEnableUpload = 0;
            int pageSamplingRate = 0;
            int updateAsFirstLaunch = 1;
            int uploadingInterval = 60;
            int settingsInterval = 3600;
            int openMemoryMonitor = 0;
            int memEnableUpload = 0;
            int memRate = 100;
            int netMonitorEnable = 0;
            int netSampleRate = 0;
            int netMonitorFilterSwitch = 0;
            String netMonitorFilterRule = "";
            int batteryEnableUpload = 0;
            int batteryUploadSwitch = 0;
            int batterySampleInterval = 5;
            int eventEnableUpload = 0;
            int hybridEnable = 0;

            int batteryBackgroundEnable = 0;

            JSONObject smoothObj = performanceModules.optJSONObject("smooth");
            JSONObject startTraceObj = performanceModules.optJSONObject("start_trace");
            JSONObject pageTraceObj = performanceModules.optJSONObject("page_load_trace");
            JSONObject memoryTraceObj = performanceModules.optJSONObject("memory");
            JSONObject batteryTrackObj = performanceModules.optJSONObject("battery");
            //net setting
            JSONObject netConfig;
            //fetch setting
            JSONObject fetchConfig;
            //upload setting
            JSONObject reportConfig;

            JSONObject eventTypeConfig = new JSONObject();


            // With a null server object every value keeps the fallbacks above.
            if (netMonitorSettings != null) {
                JSONObject lagSetting = netMonitorSettings.optJSONObject("lag_module");
                JSONObject startUpSetting = netMonitorSettings.optJSONObject("experience_module");
                JSONObject memorySetting = netMonitorSettings.optJSONObject("memory_module");
                JSONObject overallSetting = netMonitorSettings.optJSONObject("over_all");
                JSONObject jsExSetting = netMonitorSettings.optJSONObject("page_analysis_module");
                JSONObject netSetting = netMonitorSettings.optJSONObject("net_module");
                JSONObject eventSetting = netMonitorSettings.optJSONObject("event_module");
                JSONObject batterySetting = netMonitorSettings.optJSONObject("battery_module");

                // The monitor status is stored in the preferences for this aid; a failure to store
                // it is ignored so parsing goes on.
                int monitorStatus = netMonitorSettings.optInt("status", 0);
                try {
                    SDKMonitorUtils.getInstance(aid).getSp().edit()
                            .putInt("monitor_status", monitorStatus)
                            .commit();
                } catch (Throwable e) {
                }

                // lag settings
                if (lagSetting != null) {
                    blockEnableUpload = lagSetting.optInt("switcher");
                    // Both thresholds are multiplied by 1000; e.g. lag_threshold 3 becomes 3000.
                    blockThreshold = lagSetting.optInt("lag_threshold") * 1000;
                    seriousBlockThreshold = lagSetting.optInt("lag_serious_threshold") * 1000;
                }

                //experience monitor
                if (startUpSetting != null) {
                    experienceEnableUpload = startUpSetting.optInt("switcher");
                    JSONObject pageModule = startUpSetting.optJSONObject("page_module");
                    if (pageModule != null) {
                        pageSamplingRate = pageModule.optInt("page_sampling_rate");
                    }
                    JSONObject startModule = startUpSetting.optJSONObject("startup_module");
                    if (startModule != null) {
                        updateAsFirstLaunch = startModule.optInt("update_as_first_launch");
                    }
                }

                //memory monitor
                if (memorySetting != null) {
                    openMemoryMonitor = memorySetting.optInt("switcher");
                    // Memory upload uses the same switch as the memory monitor itself.
                    memEnableUpload = openMemoryMonitor;
                    memRate = memorySetting.optInt("memory_rate");
                }

                //interval settings
                if (overallSetting != null) {
                    settingsInterval = overallSetting.optInt("get_settings_interval");
                    // settingsInterval is written as is, while uploadingInterval is applied
                    // further down only when above 10.
                    uploadingInterval = overallSetting.optInt("uploading_interval");
                }

                //page analysis monitor
                if (jsExSetting != null) {
                    hybridEnable = jsExSetting.optInt("switcher");
                }

                //net monitor kinds of settings
                if (netSetting != null) {
                    netMonitorEnable = netSetting.optInt("switcher");
                    netSampleRate = netSetting.optInt("net_sampling_rate");
                    netMonitorFilterSwitch = netSetting.optInt("no_net_server_collect_flag");
                    netMonitorFilterRule = netSetting.optString("req_collect_filter");
                }

                //event monitor
                if (eventSetting != null) {
                    eventEnableUpload = eventSetting.optInt("switcher");
                    //monitor status 4 disables event upload
                    if (monitorStatus == 4) {
                        eventEnableUpload = 0;
                    }
                    // A missing allow_event leaves eventTypeConfig null from here on.
                    eventTypeConfig = eventSetting.optJSONObject("allow_event");
                }

                //battery monitor
                if (batterySetting != null) {
                    batteryEnableUpload = batterySetting.optInt("switcher");
                    batteryBackgroundEnable = batterySetting.optInt("battery_background_enable");
                    batteryUploadSwitch = batterySetting.optInt("battery_enable_upload");
                    batterySampleInterval = batterySetting.optInt("battery_sample_interval");
                    // These battery limits go straight into the battery module of the tree, ahead
                    // of the shared battery fields written further down.
                    batteryTrackObj.put("exception_enable_upload", batterySetting.optInt("exception_enable_upload"));
                    batteryTrackObj.put("trace_enable", batterySetting.optInt("exception_enable_upload"));
                    batteryTrackObj.put("max_single_wake_lock_hold_time_second", batterySetting.optInt("max_single_wake_lock_hold_time_second"));
                    batteryTrackObj.put("max_total_wake_lock_acquire_count", batterySetting.optInt("max_total_wake_lock_acquire_count"));
                    batteryTrackObj.put("max_total_wake_lock_hold_time_second", batterySetting.optInt("max_total_wake_lock_hold_time_second"));
                    batteryTrackObj.put("max_single_loc_request_time_second", batterySetting.optInt("max_single_loc_request_time_second"));
                    batteryTrackObj.put("max_total_loc_request_count", batterySetting.optInt("max_total_loc_request_count"));
                    batteryTrackObj.put("max_total_loc_request_time_second", batterySetting.optInt("max_total_loc_request_time_second"));
                    batteryTrackObj.put("max_wake_up_alarm_invoke_count", batterySetting.optInt("max_wake_up_alarm_invoke_count"));
                    batteryTrackObj.put("max_normal_alarm_invoke_count", batterySetting.optInt("max_normal_alarm_invoke_count"));
                }
            }

            // Both block upload flags follow the single lag switch.
            smoothObj.put("block_enable_upload", blockEnableUpload);
            smoothObj.put("serious_block_enable_upload", blockEnableUpload);
            startTraceObj.put("enable_upload", experienceEnableUpload);
            memoryTraceObj.put("enable_upload", memEnableUpload);
            memoryTraceObj.put("enable_widget_memory", openMemoryMonitor);
            memoryTraceObj.put("rate_memory_occupied", memRate);
            smoothObj.put("block_threshold", blockThreshold);
            smoothObj.put("serious_block_threshold", seriousBlockThreshold);
            // The page load and smooth upload flags are 1 only when page_sampling_rate and the
            // experience switch are both exactly 1; e.g. rate 1 with switch 0 gives 0.
            pageTraceObj.put("enable_upload", pageSamplingRate == 1 && experienceEnableUpload == 1 ? 1 : 0);
            smoothObj.put("enable_upload", pageSamplingRate == 1 && experienceEnableUpload == 1 ? 1 : 0);
            smoothObj.put("drop_enable_upload", pageSamplingRate == 1 && experienceEnableUpload == 1 ? 1 : 0);
            startTraceObj.put("update_as_first_launch", updateAsFirstLaunch);
            // Battery upload needs both the module switch and battery_enable_upload set to 1.
            batteryTrackObj.put("enable_upload", batteryEnableUpload == 1 && batteryUploadSwitch == 1 ? 1 : 0);
            batteryTrackObj.put("sample_interval", batterySampleInterval);
            batteryTrackObj.put("background_enable", batteryBackgroundEnable);

            // Each of the next groups has its own try, so a missing nested object skips only that
            // group and leaves the others applied.
            try {
                netConfig = netImageModules.optJSONObject("network");
                netConfig.put("enable_net_monitor", netMonitorEnable);
                netConfig.put("enable_success_net_sample", netSampleRate);
                netConfig.put("enable_net_monitor_with_net_disable", netMonitorFilterSwitch);
                netConfig.put("filter_info", netMonitorFilterRule);
            } catch (Exception e) {
            }


            try {
                fetchConfig = generalObj
                        .optJSONObject("slardar_api_settings").optJSONObject("fetch_setting");
                // The fetch interval is written even without server values, and then it is 3600.
                fetchConfig.put("fetch_setting_interval", settingsInterval);
            } catch (Exception e) {
            }

            try {
                reportConfig = generalObj
                        .optJSONObject("slardar_api_settings").optJSONObject("report_setting");
                // Intervals of 10 or less leave the report defaults alone; e.g. 5 is ignored,
                // while 60, the fallback, is written to all three keys.
                if (uploadingInterval > 10) {
                    reportConfig.put("apm6_uploading_interval", uploadingInterval);
                    reportConfig.put("uploading_interval_background", uploadingInterval);
                    reportConfig.put("uploading_interval", uploadingInterval);
                }
            } catch (Exception e) {
            }


            // Allowed service names replace the default only when event upload ends up enabled, so
            // monitor status 4 also keeps the default.
            if (eventEnableUpload == 1) {
                try {
                    customEventObj.put("allow_service_name", eventTypeConfig);
                } catch (Exception e) {
                }
            }

            try {
                // The hybrid log type follows the page analysis switch and is 0 when that module
                // is absent.
                customEventObj.optJSONObject("allow_log_type").put("hybrid", hybridEnable);
            } catch (Exception e) {
            }

            return defaultSettings;
        } catch (Throwable t) {
            // The original throwable leaves unchanged, including a checked JSONException from
            // parsing the defaults, even though the method declares none.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so nothing is converted; the RuntimeException return type only
        // lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
