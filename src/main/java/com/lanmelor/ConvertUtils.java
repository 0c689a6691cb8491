/*
 * Static string helpers for byte-size labels, fullwidth and halfwidth conversion, JSON escaping
 * and parsing, map-literal parsing, URL encoding, digit extraction, width-based truncation and two
 * Base64Util-wrapped encodings, one XOR-based and one gzip-based. encodeXorString output is
 * restored by decodeXorString with its flag off. gzipDecode undoes gzipEncode except that line
 * breaks are lost. No state is shared, since every field is a static final constant.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

@Deprecated
public final class ConvertUtils {
    public static final String EMPTY = "";
    public static final long KILOBYTE = 1024;
    public static final long MEGABYTE = 1048576;
    public static final long GIGABYTE = 1073741824;
    public static final long TERABYTE = 1099511627776L;
    /**
     * Single-byte key XORed into every byte by encodeXorString and decodeXorString; applying it
     * twice restores each byte, so changing it stops earlier output from decoding.
     */
    public static final int XOR_KEY = 5;
    public static final int FULLWIDTH_START = 0xFF00;
    public static final int FULLWIDTH_END = 0xFF5F;
    public static final int IDEOGRAPHIC_SPACE = 0x3000;
    public static final int ASCII_DEL = 0x7F;
    public static final int LATIN1_MAX = 0xFF;
    public static final int UNIT_SEPARATOR = 0x1F;
    public static final int SPACE_CODE = 0x20;
    /**
     * Distance from printable ASCII to the fullwidth forms: '!' (0x21) plus 0xFEE0 gives 0xFF01.
     */
    public static final int FULLWIDTH_OFFSET = 0xFEE0;

    /**
     * Divides in floating point unless divisor is 1 or less, then keeps at most two decimals with
     * no trailing zeros, so (1536, 1024, "KB") gives "1.5 KB".
     */
    public static String formatUnit(long value, long divisor, String unit) {
        double result = divisor > 1 ? (double) value / (double) divisor
                : (double) value;
        return new DecimalFormat("#.##").format(result) + " " + unit;
    }

    /**
     * Takes the first unit, from TB downward, whose size the input reaches: 1536 skips TB, GB and
     * MB and matches KB, giving "1.5 KB". Zero and negative sizes give "0 B". The final entry of 1
     * matches any size of one or more, so the loop returns before its end.
     */
    public static String formatSize(long size) {
        long[] sizes = {TERABYTE, GIGABYTE, MEGABYTE, KILOBYTE, 1};
        String[] units = {"TB", "GB", "MB", "KB", "B"};

        if (size < 1) {
            return "0 " + units[4];
        }

        for (int i = 0; i < sizes.length; i++) {
            if (size >= sizes[i]) {
                return formatUnit(size, sizes[i], units[i]);
            }
        }
        return null;
    }

    /**
     * Maps space to the ideographic space and shifts 0x21 through 0x7E up by FULLWIDTH_OFFSET, so
     * 'A' (0x41) becomes 0xFF21. Control characters, DEL and non-ASCII characters are kept, and a
     * null src throws NullPointerException.
     */
    public static String toFullWidth(String src) {
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == SPACE_CODE) {
                c[i] = (char) IDEOGRAPHIC_SPACE;
            } else if (c[i] < ASCII_DEL && c[i] > SPACE_CODE) {
                c[i] = (char) (c[i] + FULLWIDTH_OFFSET);
            }
        }
        return new String(c);
    }

    /**
     * Copies each top-level member into paramMap as a string and returns that same map, skipping
     * empty keys or values and overwriting existing keys. Null or empty input, or a null map,
     * gives null. A parse error is swallowed, so the map keeps whatever was added before the
     * error.
     */
    public static Map<String, String> parseJsonToMap(String jsonString,
                                                     Map<String, String> paramMap) {
        if ((jsonString == null) || (isEmpty(jsonString)) || (paramMap == null)) {
            return null;
        }

        try {
            JSONObject localJSONObject = new JSONObject(jsonString);
            Iterator<String> localIterator = localJSONObject.keys();
            while (localIterator.hasNext()) {
                String str1 = localIterator.next();
                String str2 = localJSONObject.getString(str1);
                if ((!isEmpty(str1)) && (!isEmpty(str2))) {
                    paramMap.put(str1, str2);
                }
            }
        } catch (Exception localJSONException) {
        }
        return paramMap;
    }

    /**
     * Quote and backslash get a backslash prefix, and the five common controls get their short
     * escapes. Other characters up to 0x1F, plus the Unicode line and paragraph separators, become
     * a backslash-u escape with four lowercase hex digits, so char 1 turns into backslash, u,
     * 0001. A null str throws.
     */
    public static void appendJsonEscaped(StringBuilder sb, String str,
                                         boolean quote) {
        if (quote) {
            sb.append("\"");
        }
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);

            switch (c) {
                case '"':
                case '\\':
                    sb.append('\\');
                    sb.append(c);
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\u2028':
                case '\u2029':
                    sb.append(String.format("\\u%04x", (int) c));
                    break;
                default:
                    if (c <= UNIT_SEPARATOR) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        if (quote) {
            sb.append("\"");
        }
    }

    /**
     * Returns the text between the first '-' and the last ':', so "id-abc:9" gives "abc". With no
     * '-', or with ':' missing or at index 0, src comes back whole. A ':' before the first '-', as
     * in "x:y-z", makes substring throw.
     */
    public static String extractSegment(String src) {
        int beginIndex = src.indexOf('-') + 1;
        int endIndex = src.lastIndexOf(':');
        return (beginIndex > 0 && endIndex > 0) ? src.substring(beginIndex,
                endIndex) : src;
    }

    /**
     * The optional flag picks Base64 (DEFAULT flags) over Base64Util decoding. Empty input gives
     * null, and any failure returns src unchanged.
     */
    public static String decodeXorString(String src, Boolean... isBase64) {
        try {
            if (TextUtils.isEmpty(src)) {
                return null;
            }
            byte[] data;
            // A null varargs array, no argument or false all choose Base64Util, the codec that
            // encodeXorString writes with.
            if (isBase64 == null || isBase64.length <= 0 || !isBase64[0]) {
                data = Base64Util.decodeBytes(src);
            } else {
                data = Base64.decode(src, 0);
            }
            // XORing again with the same key undoes encodeXorString byte by byte before the UTF-8
            // decode.
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (data[i] ^ XOR_KEY);
            }
            return new String(data, 0, data.length, "UTF-8");
        } catch (Exception e) {
            return src;
        }
    }

    /**
     * Touches only characters that isCjkPunctuation accepts: the ideographic space becomes a
     * space, and forms strictly between 0xFF00 and 0xFF5F move down by FULLWIDTH_OFFSET, so 0xFF21
     * becomes 'A'. This reverses every change that toFullWidth makes.
     */
    public static String toHalfWidth(String src) {
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (isCjkPunctuation(c[i])) {
                if (c[i] == IDEOGRAPHIC_SPACE) {
                    c[i] = (char) SPACE_CODE;
                } else if (c[i] > FULLWIDTH_START && c[i] < FULLWIDTH_END) {
                    c[i] = (char) (c[i] - FULLWIDTH_OFFSET);
                }
            }
        }
        return new String(c);
    }

    /**
     * XORs the UTF-8 bytes with XOR_KEY and encodes them with Base64Util, while null or empty
     * input gives null. src is reassigned only after every step succeeds, so an exception returns
     * the input unchanged.
     */
    public static String encodeXorString(String src) {
        try {
            if (TextUtils.isEmpty(src)) {
                return null;
            }
            byte[] data = src.getBytes("UTF-8");
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (data[i] ^ XOR_KEY);
            }
            src = Base64Util.encode(data);
        } catch (Exception e) {
        }
        return src;
    }

    public static String trimString(String string) {
        if ((string == null) || (string.length() == 0)) {
            return string;
        }
        return string.trim();
    }

    /**
     * Keeps only ASCII digits, in order, so "a1-b23" gives "123". Null or empty input gives EMPTY.
     */
    public static String extractDigits(String src) {
        if (isEmpty(src)) {
            return EMPTY;
        }

        final StringBuffer sb = new StringBuffer();

        for (int i = 0; i < src.length(); i++) {
            if (src.charAt(i) >= '0' && src.charAt(i) <= '9') {
                sb.append(src.charAt(i));
            }
        }

        return sb.toString();
    }

    /**
     * Form-encodes as UTF-8, so a space becomes '+'. Null input, empty input or an encoding
     * failure returns url unchanged.
     */
    public static String urlEncode(String url) {
        String dest = url;

        if (!isEmpty(url)) {
            try {
                dest = URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }

        return dest;
    }

    /**
     * Trims the text between the first and last double quote, so ' "ab " ' gives "ab". With fewer
     * than two quotes str is returned unchanged.
     */
    public static String unquote(String str) {
        int first = str.indexOf('"');
        int last = str.lastIndexOf('"');

        if (first >= 0 && last > first) {
            return str.substring(first + 1, last).trim();
        }
        return str;
    }

    /**
     * Counts chars 1 to 0xFF as width 1 and all others, char 0 included, as width 2. The first
     * char that pushes the total past maxLenth is replaced by "..." and the loop stops, so "ab"
     * plus one CJK char with maxLenth 3 gives "ab...". The ellipsis is not counted, and null input
     * gives EMPTY.
     */
    public static String truncateByWidth(String text, int maxLenth) {
        if (text == null) {
            return EMPTY;
        }
        StringBuilder sb = new StringBuilder();
        int length = 0;
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (c > 0 && c <= LATIN1_MAX) {
                ++length;
            } else {
                length += 2;
            }
            if (length > maxLenth) {
                sb.append("...");
                break;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Every occurrence of the two bracketed tokens gets the same random long and the same
     * millisecond time from a single call. Null or empty input is returned unchanged.
     */
    public static String replaceRandomPlaceholders(String src) {
        String dest = src;

        if (!isEmpty(src)) {
            try {
                dest = src.replace("[ss_random]", "" + new Random().nextLong());
                dest = dest.replace("[ss_timestamp]", "" + System.currentTimeMillis());
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }

        return dest;
    }

    /**
     * Parses {"a":"1", "b":"x:y"} into a→1 and b→x:y by splitting on commas, splitting each pair
     * at its first ':' and unquoting both sides. Commas inside values also split pairs, and the
     * last duplicate key wins. A pair without ':', including the lone empty pair that "{}" yields,
     * throws ArrayIndexOutOfBoundsException, and missing braces make substring throw.
     */
    public static HashMap<String, String> parseMapLiteral(String src) {
        String[] pairs = src.substring(src.indexOf('{') + 1, src.lastIndexOf('}')).split(",");

        for (int i=0; i<pairs.length; i++) {
            pairs[i] = pairs[i].trim();
        }

        HashMap<String, String> map = new HashMap<String, String>();
        for (int i=0; i<pairs.length; i++) {
            String[] segments = pairs[i].split(":", 2);
            map.put(unquote(segments[0]), unquote(segments[1]));
        }

        return map;
    }

    /**
     * Whitespace-only strings count as non-empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Treats null and empty as equal, so (null, "") gives true. Otherwise String.equals decides,
     * and a null src1 gives false.
     */
    public static boolean equalsOrBothNull(String src1, String src2) {
        return (isEmpty(src1) && isEmpty(src2)) || (src1 != null && src1.equals(src2));
    }

    /**
     * True for any of six Unicode blocks, which cover ideographs and general punctuation as well
     * as fullwidth forms, so ordinary ideographs also match.
     */
    public static boolean isCjkPunctuation(char c) {
        Character.UnicodeBlock vn = Character.UnicodeBlock.of(c);
        return vn == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || vn == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || vn == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || vn == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || vn == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || vn == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Keeps only entries whose key and value are both non-empty. An empty map gives {}, while a
     * null map or an exception gives null.
     */
    public static String mapToJson(Map<String, String> map) {
        if (map == null) {
            return null;
        }

        try {
            JSONObject localJSONObject = new JSONObject();
            for (String str : map.keySet()) {
                String val = map.get(str);
                if ((!isEmpty(str)) && (!isEmpty(val))) {
                    localJSONObject.put(str, val);
                }
            }

            return localJSONObject.toString();
        } catch (Exception localJSONException) {
            return null;
        }
    }

    /**
     * Gzips the bytes of the string in the platform default charset and returns them as Base64Util
     * text. The gzip stream is closed before toByteArray so that its trailer is in the buffer.
     * Empty input gives null, and any error is logged and also gives null rather than propagating.
     */
    public static String gzipEncode(String src) throws IOException {
        if (isEmpty(src)) {
            return null;
        }

        GZIPOutputStream gzipOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream(src.length());
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(src.getBytes());
            gzipOutputStream.close();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            return Base64Util.encode(bytes);
        } catch (Throwable e) {
            LogUtil.error("Thread", e.getMessage());
        } finally {
            try {
                if (gzipOutputStream != null) {
                    gzipOutputStream.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (Throwable ignore) {
                // Do nothing.
            }
        }

        return null;
    }

    /**
     * Decodes with Base64Util, gunzips and reads UTF-8 line by line, joining the lines without
     * separators, so a and b on separate lines come back as "ab". Empty input gives null, and any
     * error is logged and also gives null.
     */
    public static String gzipDecode(String src) throws IOException {
        if (isEmpty(src)) {
            return null;
        }

        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gzipInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            byte[] bytes = Base64Util.decodeBytes(src);
            byteArrayInputStream = new ByteArrayInputStream(bytes);
            gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            bufferedReader = new BufferedReader(new InputStreamReader(gzipInputStream, "UTF-8"));
            StringBuilder stringBuilder = new StringBuilder();
            String string;
            while ((string = bufferedReader.readLine()) != null) {
                stringBuilder.append(string);
            }
            return stringBuilder.toString();
        } catch (Throwable e) {
            LogUtil.error("Thread", e.getMessage());
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (gzipInputStream != null) {
                    gzipInputStream.close();
                }
                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }
            } catch (Throwable ignore) {
                // Do nothing.
            }
        }

        return null;
    }
}
