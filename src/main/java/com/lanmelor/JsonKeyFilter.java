package com.lanmelor;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks a key against blocked keys and strips the keys of a JSON payload that match the key's rules.
 */
public abstract class JsonKeyFilter {
    /**
     * Consulted by filter() only when blockedKeys is non-null and non-empty.
     */
    public HashSet<String> blockedKeys;
    /**
     * Maps a key to the rules applied to the payload's keys; read only when blockedKeys is
     * non-empty.
     */
    public HashMap<String, HashSet<String>> keyRules;

    public abstract boolean isBlocked(String key);

    public abstract boolean isRuleMatch(HashSet<String> rules, String key);

    public JsonKeyFilter(HashSet<String> blockedKeys, HashMap<String, HashSet<String>> keyRules) {
        this.blockedKeys = blockedKeys;
        this.keyRules = keyRules;
    }

    /**
     * Returns false when the key is empty or blocked, true otherwise.
     */
    public final boolean filter(String key, String jsonText) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        HashSet<String> blocked = this.blockedKeys;
        // With no blocked keys every non-empty key passes and no rule is applied to the payload.
        if (blocked == null || blocked.size() <= 0) {
            return true;
        }
        boolean result = true;
        if (isBlocked(key)) {
            return false;
        }
        // An empty payload passes without being parsed.
        if (TextUtils.isEmpty(jsonText)) {
            return true;
        }
        JSONObject json = null;
        try {
            // Unparseable text leaves json null, so the key still passes and nothing is stripped.
            json = new JSONObject(jsonText);
        } catch (JSONException ignored) {
            // not valid JSON, nothing to strip
        }
        if (json != null) {
            HashMap<String, HashSet<String>> rulesMap = this.keyRules;
            if (rulesMap != null && rulesMap.size() > 0 && this.keyRules.containsKey(key)) {
                HashSet<String> rules = this.keyRules.get(key);
                if (rules != null && rules.size() > 0) {
                    // Removing through the iterator avoids a concurrent modification error while
                    // walking the keys.
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        if (isRuleMatch(rules, keys.next())) {
                            try {
                                // A failed removal is swallowed so the remaining keys are still
                                // checked.
                                keys.remove();
                            } catch (Throwable ignored) {
                                // removal not supported by the iterator
                            }
                        }
                    }
                }
            }
        }
        return result;
    }
}
