package com.lanmelor;

/** Written from its callers. */

public class SqlBuilder {
    public static StringBuilder create(String arg0) {
        return null;
    }

    public static void recordUpdate(String arg0, String arg1) {
    }

    public static String joinPath(StringBuilder arg0, java.lang.Object arg1, String arg2) {
        return null;
    }

    public static String concat(String arg0, int arg1) {
        return null;
    }

    /** The two strings joined, e.g. a key prefix and the device cuid. */
    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    /** A builder started with the given text, for callers that append to it. */
    public static StringBuilder builder(String arg0) {
        return new StringBuilder(arg0);
    }

    public static Object buildMessage(String arg0) {
        return null;
    }

    public static String begin(String arg0) {
        return null;
    }

    public static Object debugLog(org.json.JSONObject arg0, Object arg1, String arg2) {
        return null;
    }

    public static StringBuilder start(String arg0) {
        return null;
    }

    /** A builder started with the given text (log lines and labels append to it). */
    public static StringBuilder newBuilder(String arg0) {
        return new StringBuilder(arg0);
    }

    public static Object of(String arg0) {
        return null;
    }

    public static StringBuilder startWith(String arg0) {
        return new StringBuilder(arg0);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static StringBuilder appendCondition(app.app.novel.db.download.DownloadColumns arg0, StringBuilder arg1, String arg2) {
        return null;
    }

    public static StringBuilder appendEquals(app.app.novel.db.download.DownloadColumns arg0, StringBuilder arg1, String arg2, int arg3, String arg4) {
        return null;
    }

    public static String buildWhere(com.lanmelor.BookDatabase2 arg0, StringBuilder arg1) {
        return null;
    }

    /** A builder started with the given text (log lines append to it). */
    public static StringBuilder startBuilder(String arg0) {
        return new StringBuilder(arg0);
    }

    public static class Builder {
        public static com.lanmelor.SqlBuilder.Builder.Append append(String arg0) {
            return null;
        }

        public static class Append {
        }

    }

}
