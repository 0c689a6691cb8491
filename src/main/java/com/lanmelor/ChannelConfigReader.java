/*
 * Reads a text block from the file through SignatureBlockReader under a fixed entry ID, parses it
 * as a flat JSON object into a string map, then splits the "channel" value off into a CacheEntry
 * together with the remaining pairs. A JSON parse failure prints its stack trace and yields null,
 * which readChannelConfig passes straight on.
 */
package com.lanmelor;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the channel and its extra key/value pairs from a JSON block stored in the given file.
 */
public final class ChannelConfigReader {

    public static final String CHANNEL_KEY = "channel";

    public static CacheEntry readChannelConfig(File file) {

        Map<String, String> map = parseConfigMap(file);
        // Null here means the block was absent or its JSON failed to parse.
        if (map == null) return null;

        String channel = map.get(CHANNEL_KEY);
        // Removing the channel key leaves only the extra pairs in the map stored in the entry.
        map.remove(CHANNEL_KEY);
        return new CacheEntry(channel, map);
    }

    public static Map<String, String> parseConfigMap(File file) {
        try {
            String content = readConfigText(file);
            if (null == content) return null;
            JSONObject json = new JSONObject(content);
            String key;
            Iterator it = json.keys();
            Map<String, String> map = new HashMap<String, String>();
            while (it.hasNext()) {
                key = it.next().toString();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String readConfigText(File file) {
        // ID of the block entry that holds the channel JSON
        return SignatureBlockReader.readBlockAsString(file, 1903654775);
    }
}
