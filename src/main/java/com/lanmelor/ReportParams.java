package com.lanmelor;

/**
 * Holder for one report event. Fields start null and nothing here checks them.
 */
public class ReportParams {

    public String category;
    public String source;
    public String action;
    public String label;
    public String extra;

    /** Title and description when shared as music (ShareHelper2.buildMusic). */
    public String title;
    public String description;
}
