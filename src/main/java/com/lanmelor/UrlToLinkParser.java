/*
 * Parses text with a case-matched urlto prefix into a UriResult. The rest of the text is split at
 * the first character with code 58 found from index 6 on. What follows that character becomes the
 * first argument. What precedes it becomes the second, or null when empty. Text without the
 * character yields no result.
 */
package com.lanmelor;

public final class UrlToLinkParser extends QueryStringParser {

    @Override
    public UriResult tryParse(DecodedResult result) {
        String zxingResult = QueryStringParser.stripBom(result);
        if (!zxingResult.startsWith("urlto:") && !zxingResult.startsWith("URLTO:")) {
            return null;
        }
        int colonIndex = zxingResult.indexOf(58, 6);
        if (colonIndex < 0) {
            return null;
        }
        return new UriResult(
                zxingResult.substring(colonIndex + 1),
                colonIndex > 6 ? zxingResult.substring(6, colonIndex) : null
        );
    }
}
