package com.lanmelor;

import java.util.HashMap;

/**
 * Keeps the chapter comment entry last shown per id; the pay preview binds it, and the comment
 * view loads the comments itself when none is kept.
 */
public class CpaManager {

    public static final HashMap<String, ReportItem> reportItems = new HashMap<>();

    public static ReportItem getReportItem(String id) {
        return reportItems.get(id);
    }
}
