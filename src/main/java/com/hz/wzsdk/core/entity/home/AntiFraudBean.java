package com.hz.wzsdk.core.entity.home;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class AntiFraudBean {
    private String title;
    private List<Object> contents;

    public String getTitle() {
        return title;
    }

    public List<Object> getContents() {
        return contents;
    }
}
