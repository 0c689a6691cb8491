/*
 * Loader setup whose factory builds an HttpLoader from the inherited config params and extra
 * params, using the URL passed to createLoader.
 */
package com.lanmelor;

import java.util.List;
import java.util.Map;

public class TaskLoader extends BaseLoader<CallerData> {
    public TaskLoader(List<ConfigParam> configParams, String url, Map<String, String> extraParam) {
        super(configParams, url, extraParam);
    }

    @Override
    public Loader<CallerData> createLoader(String url) {
        return new HttpLoader(configParams, url, extraParams);
    }
}
