package com.lanmelor;

import com.google.zxing.client.result.ParsedResultType;

/**
 * What a barcode's text means once parsed (a URI, a location, contact details...), with a form
 * of it fit to show to a person.
 */
public abstract class ParsedResultBase {
    public final ParsedResultType type;

    public ParsedResultBase(ParsedResultType type) {
        this.type = type;
    }

    public final ParsedResultType getType() {
        return type;
    }

    public abstract String getDisplayResult();

    @Override
    public final String toString() {
        return getDisplayResult();
    }

    /**
     * Appends the value on a new line when it is not empty.
     */
    public static void appendValue(String value, StringBuilder result) {
        if (value != null && !value.isEmpty()) {
            if (result.length() > 0) {
                result.append('\n');
            }
            result.append(value);
        }
    }

    public static void appendValues(String[] values, StringBuilder result) {
        if (values != null) {
            for (String value : values) {
                appendValue(value, result);
            }
        }
    }
}
