package com.lanmelor;

/**
 * Each field binds to the key in its FieldKey, not to its Java name.
 */
public class AdTemplate {
    @FieldKey("content")
    public AdItem content;

    @FieldKey("tpl_name")
    public String tplName;

    @FieldKey("deeplink_cmd")
    public String deeplinkCmd;

    @FieldKey("render_afd")
    public AfdInfo renderAfd;
}
