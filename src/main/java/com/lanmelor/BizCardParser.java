/*
 * Turns text that begins with "BIZCARD:" into an AddressBookResult. tryParse gets the text from
 * the base class's stripBom, then pulls each field by its prefix with ';' as the terminator. It
 * joins N: and X: into one name and gathers phone, mobile and fax into one array. The two static
 * helpers collapse nulls, so absent fields stay null rather than becoming empty values.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

public final class BizCardParser extends QueryStringParser {
    /**
     * Keeps the non-null arguments in their order; e.g. (null, "555", "777") yields ["555",
     * "777"]. Returns null, not an empty array, when all three are null.
     */
    public static String[] nonNullValues(String first, String second, String third) {
        List arrayList = new ArrayList(3);
        if (first != null) {
            arrayList.add(first);
        }
        if (second != null) {
            arrayList.add(second);
        }
        if (third != null) {
            arrayList.add(third);
        }
        int size = arrayList.size();
        if (size == 0) {
            return null;
        }
        return (String[]) arrayList.toArray(new String[size]);
    }

    @Override
    public AddressBookResult tryParse(DecodedResult result) {
        String extractText = QueryStringParser.stripBom(result);
        // Text without this prefix makes tryParse return null.
        if (extractText.startsWith("BIZCARD:")) {
            String fullName = joinWithSpace(QueryStringParser.extractFirst("N:", extractText, ';', true), QueryStringParser.extractFirst("X:", extractText, ';', true));
            String title = QueryStringParser.extractFirst("T:", extractText, ';', true);
            String company = QueryStringParser.extractFirst("C:", extractText, ';', true);
            String[] addresses = QueryStringParser.extractAll("A:", extractText, ';', true);
            String phone = QueryStringParser.extractFirst("B:", extractText, ';', true);
            String mobile = QueryStringParser.extractFirst("M:", extractText, ';', true);
            String fax = QueryStringParser.extractFirst("F:", extractText, ';', true);
            String email = QueryStringParser.extractFirst("E:", extractText, ';', true);
            // Phone, mobile and fax share one array, so positions shift when one is missing: only
            // a mobile gives a one-element array.
            return new AddressBookResult(QueryStringParser.wrapSingle(fullName), null, null, nonNullValues(phone, mobile, fax), null, QueryStringParser.wrapSingle(email), null, null, null, addresses, null, company, null, title, null, null);
        }
        return null;
    }

    /**
     * Returns the only non-null argument, or both separated by a space, e.g. ("Ann", "Lee") gives
     * "Ann Lee"; the result is null only when both are null.
     */
    public static String joinWithSpace(String first, String second) {
        if (first == null) {
            return second;
        }
        if (second != null) {
            return first + " " + second;
        }
        return first;
    }
}
