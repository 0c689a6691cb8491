package com.hz.wzsdk.core.entity;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class ChannelTypeBean {
    private int chRemark;
    private int taskShowType;

    public int getChRemark() {
        return chRemark;
    }

    public int getTaskShowType() {
        return taskShowType;
    }
}
