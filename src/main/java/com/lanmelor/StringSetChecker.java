/*
 * JsonKeyFilter whose checks are exact set membership. A key is blocked when blockedKeys contains
 * it, and a rule matches when the given set contains the key.
 */
package com.lanmelor;

import java.util.HashMap;
import java.util.HashSet;

public class StringSetChecker extends JsonKeyFilter{
    public StringSetChecker(HashSet<String> strings, HashMap<String, HashSet<String>> map){
        super(strings,map);
    }


    @Override
    public boolean isBlocked(String key) {
        return this.blockedKeys.contains(key);
    }


    @Override
    public boolean isRuleMatch(HashSet<String> hashSet, String key) {
        return hashSet.contains(key);
    }
}
