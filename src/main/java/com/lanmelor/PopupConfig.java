package com.lanmelor;

/** Written from its callers. */

public class PopupConfig extends com.lanmelor.DownloadConfig {
    public Object key;
    public String name;
    public CharSequence content;
    public Object iconUrl;
    public Object target;
    public Object buttonText;
    public Object tag;
    public Object uri;
    public Object extra;
    public String popupImageUrl;
    public Object packageName;
    public CharSequence overrideUrl;
    public Object defaultUrl;
    public Object slotId;
    public Object popupKey;
    public int showCount;
}
