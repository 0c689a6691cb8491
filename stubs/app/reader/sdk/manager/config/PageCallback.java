package app.reader.sdk.manager.config;

/** Written from its callers. */

public class PageCallback {
    public static app.reader.sdk.manager.config.PageCallback shift;
    public static app.reader.sdk.manager.config.PageCallback none;
    public static app.reader.sdk.manager.config.PageCallback curl;
    public static app.reader.sdk.manager.config.PageCallback scroll;
}
