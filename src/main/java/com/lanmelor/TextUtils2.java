/*
 * Provides static string helpers: a 31-based hash, a copy of a map sorted by key, removal of tab,
 * carriage-return and line-feed runs, and a null-or-empty check.
 */
package com.lanmelor;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class TextUtils2 {
    /**
     * Matches runs of tab, CR and LF, so removeLineBreaks turns "a\r\n\tb" into "ab".
     */
    public static final Pattern LINE_BREAKS = Pattern.compile("([\t\r\n])+");

    /**
     * 计算指定字符串的hash值
     *
     * @param s 字符串
     * @return hash值
     */
    public static int stringHash(String s) {
        int h = 0;
        if (s.length() > 0) {
            char[] val = s.toCharArray();

            for (int i = 0; i < val.length; i++) {
                // Multiplies the running value by 31 and adds each char, letting int overflow
                // wrap; "ab" gives 31*97+98 = 3105, and an empty string gives 0.
                h = 31 * h + val[i];
            }
        }
        return h;
    }

    /**
     * 对指定map的key进行排序
     *
     * @param map map
     * @return 排序好的key的map
     */
    public static Map<String, String> sortByKey(Map<String, String> map) {
        // Returns null rather than an empty map, so callers must check the result.
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, String> sortMap = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return s1.compareTo(s2);
            }
        });
        sortMap.putAll(map);
        return sortMap;
    }

    public static String removeLineBreaks(String content){
        // Null and empty input are returned as they are, without running the pattern.
        return (content == null || "".equals(content)) ? content : LINE_BREAKS.matcher(content).replaceAll("");
    }

    public static boolean isEmptyString(String str){
        return str == null || str.length()<=0;
    }
}
