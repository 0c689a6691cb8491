package app.reader.sdk.manager.config;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class PageCallback {
    public static app.reader.sdk.manager.config.PageCallback shift;
    public static app.reader.sdk.manager.config.PageCallback none;
    public static app.reader.sdk.manager.config.PageCallback curl;
    public static app.reader.sdk.manager.config.PageCallback scroll;
}
