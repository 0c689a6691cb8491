package com.apm.insight;

/**
 * Stand-in for the APM Insight crash SDK (not served by any registry): the kinds of crash the
 * SDK reports, by which the app files its crash attachments and filters.
 */
public enum CrashType {
    LAUNCH,
    JAVA,
    NATIVE,
    ANR,
    DART,
    CUSTOM_JAVA,
    PORTRAIT,
    EXIT,
    ALL;

    /** The lower-case name by which reports and crash ids name the kind. */
    public String getName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
