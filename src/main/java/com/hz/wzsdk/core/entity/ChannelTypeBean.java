package com.hz.wzsdk.core.entity;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class ChannelTypeBean {
    private String chRemark;
    private String taskShowType;

    public String getChRemark() {
        return chRemark;
    }

    public String getTaskShowType() {
        return taskShowType;
    }
}
