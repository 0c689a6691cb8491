package com.lanmelor;

/**
 * Each field binds to the key in its JsonKey, not to its Java name.
 */
public class AdTemplate {
    @JsonKey("content")
    public AdItem content;

    @JsonKey("tpl_name")
    public String tplName;

    @JsonKey("deeplink_cmd")
    public String deeplinkCmd;

    @JsonKey("render_afd")
    public AfdInfo renderAfd;
}
