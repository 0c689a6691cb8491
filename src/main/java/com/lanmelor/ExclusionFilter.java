/*
 * Filter that inverts key membership: both checks return true exactly when the key is absent from
 * the set, so keys missing from the set count as blocked or matching.
 */
package com.lanmelor;

import java.util.HashMap;
import java.util.HashSet;

public class ExclusionFilter extends JsonKeyFilter {
    public ExclusionFilter(HashSet<String> keys, HashMap<String, HashSet<String>> restrictions) {
        super(keys, restrictions);
    }

    @Override
    public boolean isBlocked(String key) {
        return !blockedKeys.contains(key);
    }

    @Override
    public boolean isRuleMatch(HashSet<String> blockedKeys, String key) {
        return !blockedKeys.contains(key);
    }
}
