package com.lanmelor;

/**
 * Replaces characters of a string by their escaped forms.
 */
public abstract class StringEscaper {
    public abstract String escape(String string);
}
