package com.hz.wzsdk.ui.entity.shortvideo;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class ShortVideoListBean {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public static class ListBean {
    }
}
