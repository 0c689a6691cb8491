/*
 * Holds an app entry's name, app link, web link and extra info, each mapped to its own JSON key.
 */
package com.lanmelor;

public class AppInfo3 {

    @JsonField("name")
    public String name;
    @JsonField("app_url")
    public String appUrl;
    @JsonField("web_url")
    public String webUrl;
    @JsonField("ext_info")
    public String extInfo;
}
