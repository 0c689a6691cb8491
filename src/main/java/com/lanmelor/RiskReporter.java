package com.lanmelor;

import com.lanlara.risk.RiskSDKIml;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the risk SDK which advertisers each ad space currently blocks (comma-separated ids, by
 * RiskConstant.AdSpaceType); the risk SDK sends them with its reports as its custom extra.
 */
public class RiskReporter {
    private static final Map<String, String> SPACES = new HashMap<>();

    public static synchronized void reportSpace(int spaceType, String adIds) {
        SPACES.put("adSpace" + spaceType, adIds == null ? "" : adIds);
        RiskSDKIml.Companion.getRiskSDKIml().setCustomExtra(new HashMap<>(SPACES));
    }
}
