package com.lanmelor;

/**
 * The APM SDK's default settings, into which SettingsParser merges the server's values: the
 * modules and sections it writes into, under "ret".
 */
public final class DefaultApmSettings {
    public static final String SETTINGS_JSON = "{\"ret\":{"
            + "\"performance_modules\":{\"smooth\":{},\"start_trace\":{},\"page_load_trace\":{},"
            + "\"memory\":{},\"battery\":{}},"
            + "\"general\":{\"slardar_api_settings\":{\"fetch_setting\":{},\"report_setting\":{}}},"
            + "\"custom_event_settings\":{\"allow_log_type\":{}},"
            + "\"network_image_modules\":{\"network\":{}}"
            + "}}";

    private DefaultApmSettings() {
    }
}
