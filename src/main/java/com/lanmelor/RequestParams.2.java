package com.lanmelor;

import java.util.List;
import java.util.Map;

/**
 * Getters only; implementations own and supply every value.
 */
public interface RequestParams {

    String getTitle();

    Map<String,Object> getExtras();

    List<String> getTags();

    Map<String,Object> getParams();

    String getUrl();

    String getPayload();
    Map<String,Integer> getCounts();
}
