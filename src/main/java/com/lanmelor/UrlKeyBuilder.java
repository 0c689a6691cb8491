/*
 * Turns enum constants into strings by lowercasing the name and wrapping it in one of two
 * prefix/suffix pairs. toShortString uses the primary pair and toDisplayString the secondary pair,
 * and each setter stores null as an empty string.
 */
package com.lanmelor;

import java.util.Locale;

public class UrlKeyBuilder implements EnumLabelConverter {
    public String primaryPrefix = "";
    public String primarySuffix = "";
    public String secondaryPrefix = "";
    public String secondarySuffix = "";

    @Override
    public <N extends Enum<?>> String toDisplayString(N value) {
        // With prefix "a_", suffix "_b" and constant RED_ITEM, this gives "a_red_item_b".
        // Locale.US keeps the result the same whatever the device locale is.
        return this.secondaryPrefix + value.name().toLowerCase(Locale.US) + this.secondarySuffix;
    }

    public void setPrimaryPrefix(String text) {
        if (text == null) {
            text = "";
        }

        this.primaryPrefix = text;
    }

    @Override
    public <N extends Enum<?>> String toShortString(N value) {
        return this.primaryPrefix + value.name().toLowerCase(Locale.US) + this.primarySuffix;
    }

    public void setPrimarySuffix(String text) {
        if (text == null) {
            text = "";
        }

        this.primarySuffix = text;
    }

    public void setSecondaryPrefix(String text) {
        if (text == null) {
            text = "";
        }

        this.secondaryPrefix = text;
    }

    public void setSecondarySuffix(String text) {
        if (text == null) {
            text = "";
        }

        this.secondarySuffix = text;
    }
}
