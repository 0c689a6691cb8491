package com.lanmelor;

import java.util.HashMap;
import java.util.Map;

/**
 * Written from its callers: the reader's extra request params provider AppUtils2 installs on
 * ReaderUtility. Nothing in this build adds params of its own, so it answers an empty map.
 */
public class ReaderProviderImpl extends ParamProvider {
    @Override
    public Map<String, String> getParams() {
        return new HashMap<>();
    }
}
