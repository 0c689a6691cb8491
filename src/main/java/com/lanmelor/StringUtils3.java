package com.lanmelor;

import android.util.Log;
import android.widget.EditText;

import java.io.File;
import java.util.List;

/**
 * String building helpers. The joining methods append their arguments in order, each as
 * String.valueOf would write it; where the first argument is a StringBuilder the rest go onto
 * that builder, which is returned or turned into a String. The log methods write one debug line:
 * the message parts joined, under the tag that comes last.
 */
public final class StringUtils3 {

    private StringUtils3() {
    }

    private static StringBuilder appendAll(Object... parts) {
        StringBuilder builder;
        int start = 0;
        if (parts.length > 0 && parts[0] instanceof StringBuilder) {
            builder = (StringBuilder) parts[0];
            start = 1;
        } else {
            builder = new StringBuilder();
        }
        for (int i = start; i < parts.length; i++) {
            builder.append(parts[i]);
        }
        return builder;
    }

    private static String joinAll(Object... parts) {
        return appendAll(parts).toString();
    }

    /**
     * Logs every part but the last joined, under the last part as tag.
     */
    private static void logTagLast(Object... parts) {
        Object[] message = new Object[parts.length - 1];
        System.arraycopy(parts, 0, message, 0, message.length);
        Log.d(String.valueOf(parts[parts.length - 1]), joinAll(message));
    }

    // Builders started with a first piece of text.

    public static StringBuilder newBuilder(Object... parts) {
        return appendAll(parts);
    }

    public static StringBuilder newStringBuilder(Object text) {
        return appendAll(text);
    }

    public static StringBuilder builder(Object... parts) {
        return appendAll(parts);
    }

    public static StringBuilder builderOf(Object text) {
        return appendAll(text);
    }

    public static StringBuilder begin(Object... parts) {
        return appendAll(parts);
    }

    public static StringBuilder label(Object... parts) {
        return appendAll(parts);
    }

    public static StringBuilder start(Object text) {
        return appendAll(text);
    }

    public static StringBuilder startBlock(Object text) {
        return appendAll(text);
    }

    public static StringBuilder startBuffer(Object text) {
        return appendAll(text);
    }

    public static StringBuilder startBuilder(Object text) {
        return appendAll(text);
    }

    public static StringBuilder createBuilder(Object text) {
        return appendAll(text);
    }

    public static StringBuilder of(Object text) {
        return appendAll(text);
    }

    public static StringBuilder withPrefix(Object text) {
        return appendAll(text);
    }

    public static StringBuilder wrap(Object text) {
        return appendAll(text);
    }

    public static StringBuilder startWithInt(Object... parts) {
        return appendAll(parts);
    }

    public static StringBuilder buildMessage(Object... parts) {
        return appendAll(parts);
    }

    public static StringBuilder concat3(Object... parts) {
        return appendAll(parts);
    }

    public static StringBuilder concatBuilder(Object... parts) {
        return appendAll(parts);
    }

    public static StringBuilder joinToBuilder(Object... parts) {
        return appendAll(parts);
    }

    // Joined into a String.

    public static String concat(Object... parts) {
        return joinAll(parts);
    }

    public static String concatPrefix(Object... parts) {
        return joinAll(parts);
    }

    public static String append(Object... parts) {
        return joinAll(parts);
    }

    public static String appendAndBuild(Object... parts) {
        return joinAll(parts);
    }

    public static String appendAndFinish(Object... parts) {
        return joinAll(parts);
    }

    public static String appendAndToString(Object... parts) {
        return joinAll(parts);
    }

    public static String appendLong(Object... parts) {
        return joinAll(parts);
    }

    public static String appendParts(Object... parts) {
        return joinAll(parts);
    }

    public static String appendRemainder(Object... parts) {
        return joinAll(parts);
    }

    public static String appendSuffix(Object... parts) {
        return joinAll(parts);
    }

    public static String appendTimePart(Object... parts) {
        return joinAll(parts);
    }

    public static String appendToString(Object... parts) {
        return joinAll(parts);
    }

    public static String appendValue(Object... parts) {
        return joinAll(parts);
    }

    public static String build(Object... parts) {
        return joinAll(parts);
    }

    public static String buildKey(Object... parts) {
        return joinAll(parts);
    }

    public static String buildPath(Object... parts) {
        return joinAll(parts);
    }

    public static String ensureSuffix(Object... parts) {
        return joinAll(parts);
    }

    public static String format(Object... parts) {
        return joinAll(parts);
    }

    public static String formatBytes(Object... parts) {
        return joinAll(parts);
    }

    public static String formatCount(Object... parts) {
        return joinAll(parts);
    }

    public static String formatId(Object... parts) {
        return joinAll(parts);
    }

    public static String formatKey(Object... parts) {
        return joinAll(parts);
    }

    public static String formatNumber(Object... parts) {
        return joinAll(parts);
    }

    public static String formatParam(Object... parts) {
        return joinAll(parts);
    }

    public static String join(Object... parts) {
        return joinAll(parts);
    }

    public static String joinInt(Object... parts) {
        return joinAll(parts);
    }

    public static String joinNames(Object... parts) {
        return joinAll(parts);
    }

    public static String joinParts(Object... parts) {
        return joinAll(parts);
    }

    public static String joinPath(Object... parts) {
        return joinAll(parts);
    }

    public static String joinWith(Object... parts) {
        return joinAll(parts);
    }

    public static String longToString(Object... parts) {
        return joinAll(parts);
    }

    public static String toGidString(Object... parts) {
        return joinAll(parts);
    }

    /**
     * Returns value, or fallback when value is null.
     */
    public static String orDefault(String value, String fallback) {
        return value == null ? fallback : value;
    }

    /**
     * Drops one trailing file separator.
     */
    public static String removeTrailingSep(String path) {
        return path != null && path.endsWith(File.separator)
                ? path.substring(0, path.length() - File.separator.length()) : path;
    }

    // SQL selections: column, operator, value and tail appended to the builder.

    public static StringBuilder appendColumn(Object column, StringBuilder builder, String tail) {
        return builder.append(column).append(tail);
    }

    public static StringBuilder appendCondition(Object column, StringBuilder builder, String operator,
            Object value, String tail) {
        return builder.append(column).append(operator).append(value).append(tail);
    }

    public static String buildWhere(Object owner, StringBuilder builder) {
        return builder.toString();
    }

    // Logs.

    public static void log(Object... parts) {
        logTagLast(parts);
    }

    public static void logDebug(Object... parts) {
        logTagLast(parts);
    }

    public static void logEvent(Object... parts) {
        logTagLast(parts);
    }

    public static void logMessage(Object... parts) {
        logTagLast(parts);
    }

    public static void debugLog(Object... parts) {
        logTagLast(parts);
    }

    public static void logFormatted(Object... parts) {
        logTagLast(parts);
    }

    public static void logInt(Object... parts) {
        logTagLast(parts);
    }

    public static void logPair(Object... parts) {
        logTagLast(parts);
    }

    public static void logUrl(Object... parts) {
        logTagLast(parts);
    }

    public static void logValue(Object... parts) {
        logTagLast(parts);
    }

    public static void logWithIndex(Object... parts) {
        logTagLast(parts);
    }

    /**
     * Logs prefix then data under tag.
     */
    public static void logWithTag(Object data, Object prefix, String tag) {
        logTagLast(prefix, data, tag);
    }

    public static void logJson(Object data, Object prefix, String tag) {
        logTagLast(prefix, data, tag);
    }

    public static void logJsonWithPrefix(Object data, Object prefix, String tag) {
        logTagLast(prefix, data, tag);
    }

    public static void logObject(Object data, Object prefix, String tag) {
        logTagLast(prefix, data, tag);
    }

    public static void appendAndLog(Object data, Object prefix, String tag) {
        logTagLast(prefix, data, tag);
    }

    // Lists and numbers.

    /**
     * Returns the element n places from the end: 1 is the last.
     */
    public static <T> T fromEnd(List<T> list, int n) {
        return list.get(list.size() - n);
    }

    public static <T> T getItem(List<T> list, int n) {
        return fromEnd(list, n);
    }

    /**
     * Linear interpolation: base + fraction * (end - start).
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }

    public static float lerp(float end, float start, float fraction, float base) {
        return interpolate(end, start, fraction, base);
    }

    /**
     * Puts the cursor after the last character.
     */
    public static void moveCursorToEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }
}
