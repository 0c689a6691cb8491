/*
 * Tries a fixed list of parsers in order on a decoded result and returns the first non-null
 * structured result, or plain text when none matches. Subclasses implement tryParse and share
 * static helpers. These helpers pull prefixed, escaped fields out of text, split and URL-decode
 * query strings, strip a leading byte-order mark and check runs of digits. extractAll, unescape
 * and countTrailingBackslashes work together to read fields whose end character may be escaped
 * with a backslash.
 */
package com.lanmelor;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class QueryStringParser {
    public static final String BOM = "\ufeff";

    /**
     * The order decides precedence, because parseResponse returns the first match; a parser placed
     * earlier wins over any later one that would also accept the text.
     */
    public static final QueryStringParser[] parsers = {
            new DocomoBookmarkParser(),
            new DocomoAddressBookParser(),
            new DocomoEmailParser(),
            new AuAddressBookParser(),
            new VCardParser(),
            new BizCardParser(),
            new VEventParser(),
            new EmailAddressParser(),
            new SmtpUriParser(),
            new TelUriParser(),
            new SmsMmsUriParser(),
            new SmsToMmsToParser(),
            new GeoUriParser(),
            new WifiConfigParser(),
            new UrlToLinkParser(),
            new UriParser(),
            new IsbnParser(),
            new EanUpcReader(),
            new ExpandedProductParser(),
            new VinParser()
    };
    public static final Pattern digitsPattern = Pattern.compile("\\d+");
    public static final Pattern ampersandPattern = Pattern.compile("&");
    public static final Pattern equalsPattern = Pattern.compile("=");

    public abstract ParsedResultBase tryParse(DecodedResult result);

    /**
     * Splits at the first '=' only, so "a=b=c" gives key "a" and value "b=c". A piece without '='
     * is skipped. A value whose percent-escapes fail to decode is dropped.
     */
    public static void parseKeyValue(CharSequence keyValue, Map<String, String> result) {
        String[] parts = equalsPattern.split(keyValue, 2);
        if (parts.length == 2) {
            String key = parts[0];
            String value = parts[1];
            try {
                result.put(key, urlDecode(value));
            } catch (IllegalArgumentException illegalArgumentException) {
            }
        }
    }

    /**
     * When no parser accepts the text, the fallback is a PlainTextResult of the raw text.
     */
    public static ParsedResultBase parseResponse(DecodedResult result) {
        for (QueryStringParser parser : parsers) {
            ParsedResultBase parsedResultBase = parser.tryParse(result);
            if (parsedResultBase != null)
                return parsedResultBase;
        }
        return new PlainTextResult(result.getText(), null);
    }

    /**
     * Each line is preceded by a newline, so the builder never ends with one; a null array appends
     * nothing.
     */
    public static void appendLines(String[] lines, StringBuilder builder) {
        if (lines != null) {
            for (String line : lines) {
                builder.append('\n');
                builder.append(line);
            }
        }
    }

    /**
     * Returns null when extractAll finds nothing; otherwise the first value in text order.
     */
    public static String extractFirst(String prefix, String text, char endChar, boolean trim) {
        String[] matches = extractAll(prefix, text, endChar, trim);
        return (matches == null) ? null : matches[0];
    }

    /**
     * Finds each occurrence of prefix and takes the text up to the next unescaped endChar, or up
     * to the end of text if none follows. Empty values are skipped. The result is null, never an
     * empty array, when nothing is found. Example: prefix "N:", text "N:Ann\;B;", endChar ';'. The
     * ';' at index 6 follows one backslash, so it is skipped; the one at index 8 ends the field,
     * giving "Ann\;B", which unescapes to "Ann;B".
     */
    public static String[] extractAll(String prefix, String text, char endChar, boolean trim) {
        ArrayList<String> arrayList = null;
        int j = 0, i = text.length();
        while (j < i) {
            j = text.indexOf(prefix, j);
            if (j < 0)
                break;
            int m = j + prefix.length();
            int k = 1;
            j = m;
            // k is the inner-loop flag, cleared once this occurrence ends, either at an end
            // character or at the end of text.
            while (k != 0) {
                j = text.indexOf(endChar, j);
                if (j < 0) {
                    j = text.length();
                    k = 0;
                    continue;
                }
                // an end character preceded by an odd number of backslashes is escaped
                if (countTrailingBackslashes(text, j) % 2 != 0) {
                    j++;
                    continue;
                }
                if (arrayList == null)
                    arrayList = new ArrayList<>(3);
                String element = unescape(text.substring(m, j));
                String value = element;
                if (trim)
                    value = element.trim();
                if (!value.isEmpty())
                    arrayList.add(value);
                k = 0;
                // The search for the next prefix resumes just past the end character.
                j++;
            }
        }
        if (arrayList == null || arrayList.isEmpty())
            return null;
        return arrayList.toArray(new String[arrayList.size()]);
    }

    /**
     * A null line appends nothing, not even the newline.
     */
    public static void appendLine(String line, StringBuilder builder) {
        if (line != null) {
            builder.append('\n');
            builder.append(line);
        }
    }

    /**
     * Decodes as UTF-8, turning '+' into a space; URLDecoder throws IllegalArgumentException for
     * malformed '%' escapes, which parseKeyValue catches.
     */
    public static String urlDecode(String encoded) {
        try {
            return URLDecoder.decode(encoded, "UTF-8");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            // UTF-8 is always supported on the Java platform, so this branch only guards the
            // checked exception.
            throw new IllegalStateException(unsupportedEncodingException);
        }
    }

    /**
     * Returns null when there is no '?'. Otherwise every '&'-separated pair after it is decoded,
     * for example "x?a=1&b=%41" gives a=1 and b=A. A repeated key keeps its last value.
     */
    public static Map<String, String> parseQueryParams(String uri) {
        int i = uri.indexOf('?');
        if (i < 0)
            return null;
        HashMap<String, String> hashMap = new HashMap<>(3);
        for (String keyValue : ampersandPattern.split(uri.substring(i + 1)))
            parseKeyValue(keyValue, hashMap);
        return hashMap;
    }

    /**
     * Removes each escaping backslash and keeps the character after it literally: "a\;b" becomes
     * "a;b", and two backslashes become one. A lone trailing backslash is dropped.
     */
    public static String unescape(String escaped) {
        int i = escaped.indexOf('\\');
        if (i < 0)
            return escaped;
        int j = escaped.length();
        // At least one backslash will be removed, so length minus one is enough capacity.
        StringBuilder stringBuilder = new StringBuilder(j - 1);
        // The text before the first backslash is copied unchanged; scanning starts at that
        // backslash.
        stringBuilder.append(escaped.toCharArray(), 0, i);
        boolean bool = false;
        while (i < j) {
            char c = escaped.charAt(i);
            if (bool || c != '\\') {
                stringBuilder.append(c);
                bool = false;
            } else {
                bool = true;
            }
            i++;
        }
        return stringBuilder.toString();
    }

    /**
     * Removes a single leading U+FEFF byte-order mark (the BOM constant) if present.
     */
    public static String stripBom(DecodedResult result) {
        String text = result.getText();
        return (text.startsWith("\ufeff") ?
                text.substring(1) :
                text);
    }

    /**
     * Turns a single value into a one-element array, keeping null as null so callers can treat
     * absent fields uniformly.
     */
    public static String[] wrapSingle(String value) {
        return (value == null) ? null : new String[]{value};
    }

    /**
     * True only when the length matches exactly and every character is a digit: "0123" with 4 is
     * true, "123" with 4 is false. Null or a non-positive length gives false.
     */
    public static boolean isAllDigits(CharSequence value, int length) {
        boolean bool = false;
        if (!(value == null || length <= 0)) {
            if (length == value.length()) {
                if (digitsPattern.matcher(value).matches())
                    bool = true;
            }
        }
        return bool;
    }

    /**
     * Checks the length characters starting at offset: "AB123C" with offset 2 and length 3 is
     * true. A range that runs past the end gives false.
     */
    public static boolean isDigitsAt(CharSequence value, int offset, int length) {
        boolean bool = false;
        if (!(value == null || length <= 0)) {
            if ((length + offset) <= value.length()) {
                if (digitsPattern.matcher(value.subSequence(offset, offset + length)).matches())
                    bool = true;
            }
        }
        return bool;
    }

    /**
     * Counts consecutive backslashes immediately before position; an odd count means the character
     * at position is escaped.
     */
    public static int countTrailingBackslashes(CharSequence value, int position) {
        int i = 0;
        for (int j = position - 1; j >= 0 && value.charAt(j) == '\\'; j--)
            i++;
        return i;
    }

    /**
     * Maps one hex digit to its value ('7' to 7, 'c' or 'C' to 12) using the ASCII codes of '0',
     * 'a' and 'A'; any other character gives -1.
     */
    public static int hexValue(char c) {
        if (c >= '0' && c <= '9')
            return c - 48;
        if (c >= 'a' && c <= 'f')
            return c - 97 + 10;
        if (c >= 'A' && c <= 'F')
            return c - 65 + 10;
        return -1;
    }
}
