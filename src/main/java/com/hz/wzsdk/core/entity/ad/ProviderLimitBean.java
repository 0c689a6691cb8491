package com.hz.wzsdk.core.entity.ad;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class ProviderLimitBean {
    private List<String> providers;
    private int limitAll;

    public List<String> getProviders() {
        return providers;
    }

    public int getLimitAll() {
        return limitAll;
    }
}
