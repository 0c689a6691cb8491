package com.lanmelor;

/**
 * Text pieces of the log formatters.
 */
public final class TextConstants {

    /** The platform's line separator. */
    public static final String NEWLINE = System.getProperty("line.separator");

    public static final char TAB = '\t';
}
