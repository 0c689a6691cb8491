/*
 * Fills "{}" placeholders in a message pattern with arguments and wraps the text, the arguments
 * and an optional throwable in an ErrorEvent. arrayFormat first asks ArgumentUtil for a throwable
 * among the arguments and, when one is found, formats with ArgumentUtil's trimmed array.
 * arrayFormatWithThrowable walks the pattern once and handles backslash escapes, and appendValue
 * renders each argument. That rendering recurses through object arrays, with a per-placeholder map
 * guarding against arrays that contain themselves. Arguments whose toString throws are replaced by
 * a marker text, so the rest of the message is still built.
 */
package com.lanmelor;

import java.util.HashMap;
import java.util.Map;

public final class MessageFormatter {
    public static final char DELIM_START = '{';
    public static final char DELIM_STOP = '}';
    /**
     * Delimitor string.
     */
    public final static String DELIM_STR = "{}";
    public final static char ESCAPE_CHAR = '\\';

    final public static ErrorEvent format1(String messagePattern, Object arg1) {
        // This single-argument shortcut still goes through throwable extraction in arrayFormat.
        return arrayFormat(messagePattern, new Object[]{arg1});
    }

    final public static ErrorEvent arrayFormat(String messagePattern,
                                               Object[] argArray) {
        Throwable throwableCandidate = extractThrowable(argArray);
        Object[] args = argArray;
        if (throwableCandidate != null) {
            args = trimmedArgs(argArray);
        }
        return arrayFormatWithThrowable(messagePattern, args, throwableCandidate);
    }

    public static Object[] trimmedArgs(Object[] argArray) {
        return ArgumentUtil.trimmed(argArray);
    }

    public static Throwable extractThrowable(Object[] args) {
        return ArgumentUtil.throwableOf(args);
    }

    public static final ErrorEvent arrayFormatWithThrowable(String messagePattern, Object[] argArray, Throwable t) {
        // A null pattern yields an event with a null message. A null argument array leaves the
        // pattern untouched, placeholders included.
        if (messagePattern == null) {
            return new ErrorEvent(null, argArray, t);
        }
        if (argArray == null) {
            return new ErrorEvent(messagePattern);
        }

        int i = 0;
        int j;
        StringBuilder sbuf = new StringBuilder(messagePattern.length() + 50);

        int L;
        // Each pass fills one placeholder with one argument. Once no "{}" remains, the leftover
        // arguments are left out of the text, and placeholders beyond the last argument stay
        // literal: "{} and {}" with one argument a gives "a and {}".
        for (L = 0; L < argArray.length; L++) {

            // The search starts at i, just past the previous placeholder or escape, so text
            // already copied is never scanned again.
            j = messagePattern.indexOf(DELIM_STR, i);

            if (j == -1) {
                // no more variables
                if (i == 0) { // this is a simple string
                    return new ErrorEvent(messagePattern, argArray, t);
                } else { // add the tail string which contains no variables and return
                    // the result.
                    sbuf.append(messagePattern, i, messagePattern.length());
                    return new ErrorEvent(sbuf.toString(), argArray, t);
                }
            } else {
                if (isEscaped(messagePattern, j)) {
                    if (!isDoubleEscaped(messagePattern, j)) {
                        // Trace for the text a\{}b{} with argument X: the escaped brace writes a{,
                        // i stops at the closing brace, and L is wound back so X still fills the
                        // next {}, giving a{}bX.
                        L--; // DELIM_START was escaped, thus should not be incremented
                        sbuf.append(messagePattern, i, j - 1);
                        sbuf.append('{');
                        i = j + 1;
                    } else {
                        // The escape character preceding the delimiter start is
                        // itself escaped: "abc x:\\{}"
                        // we have to consume one backward slash
                        sbuf.append(messagePattern, i, j - 1);
                        Map<Object[], Object> seenMap = new HashMap<Object[], Object>();
                        // For the text x\\{} with argument 5, x\ is copied without the last
                        // backslash and 5 follows, giving x\5.
                        appendValue(sbuf, argArray[L], seenMap);
                        i = j + 2;
                    }
                } else {
                    // normal case
                    sbuf.append(messagePattern, i, j);
                    // A fresh map for each placeholder keeps cycle tracking from spanning two
                    // arguments.
                    Map<Object[], Object> seenMap = new HashMap<Object[], Object>();
                    appendValue(sbuf, argArray[L], seenMap);
                    i = j + 2;
                }
            }
        }
        // append the characters following the last {} pair.
        sbuf.append(messagePattern, i, messagePattern.length());
        return new ErrorEvent(sbuf.toString(), argArray, t);
    }

    public static void appendValue(StringBuilder stringBuilder, Object o,
                                   Map<Object[], Object> seenMap) {
        // Null arguments, and null elements inside arrays, print as the text null.
        if (o == null) {
            stringBuilder.append("null");
            return;
        }

        Class<?> objClass = o.getClass();

        if (!objClass.isArray()) {
            safeObjectAppend(stringBuilder, o);
        } else {
            // check for primitive array types because they
            // cannot be cast to Object[]
            if (o instanceof boolean[]) {
                appendBooleanArray(stringBuilder, (boolean[]) o);
            } else if (o instanceof byte[]) {
                appendByteArray(stringBuilder, (byte[]) o);
            } else if (o instanceof char[]) {
                appendCharArray(stringBuilder, (char[]) o);
            } else if (o instanceof short[]) {
                appendShortArray(stringBuilder, (short[]) o);
            } else if (o instanceof int[]) {
                appendIntArray(stringBuilder, (int[]) o);
            } else if (o instanceof long[]) {
                appendLongArray(stringBuilder, (long[]) o);
            } else if (o instanceof float[]) {
                appendFloatArray(stringBuilder, (float[]) o);
            } else if (o instanceof double[]) {
                appendDoubleArray(stringBuilder, (double[]) o);
            } else {
                // Any other array, including arrays of arrays, is cast to Object[] and rendered
                // recursively.
                appendObjectArray(stringBuilder, (Object[]) o, seenMap);
            }
        }
    }

    public static void safeObjectAppend(StringBuilder stringBuilder,
                                        Object o) {
        try {
            // Any Throwable from toString is reported through InternalLogger and replaced by a
            // marker text, so one faulty argument does not lose the whole message.
            String oAsString = o.toString();
            stringBuilder.append(oAsString);
        } catch (Throwable t) {
            InternalLogger.report("SLF4J: Failed toString() invocation on an object of type [" + o.getClass().getName() + "]", t);
            stringBuilder.append("[FAILED toString()]");
        }
    }

    public static void appendObjectArray(StringBuilder stringBuilder,
                                         Object[] a, Map<Object[], Object> seenMap) {
        stringBuilder.append('[');
        // The map tests arrays by identity, since Java arrays do not override equals or hashCode.
        // An array met again inside itself prints as ..., so a one-element array holding itself
        // gives [[...]].
        if (!seenMap.containsKey(a)) {
            seenMap.put(a, null);
            final int len = a.length;
            for (int i = 0; i < len; i++) {
                // The same map is passed down, so nested arrays see every array above them.
                appendValue(stringBuilder, a[i], seenMap);
                if (i != len - 1) {
                    stringBuilder.append(", ");
                }
            }
            // allow repeats in siblings
            seenMap.remove(a);
        } else {
            stringBuilder.append("...");
        }
        stringBuilder.append(']');
    }

    public static void appendBooleanArray(StringBuilder stringBuilder,
                                          boolean[] a) {
        // Elements are joined with a comma and a space inside brackets, and an empty array gives
        // [].
        stringBuilder.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(a[i]);
            if (i != len - 1) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append(']');
    }

    public static void appendByteArray(StringBuilder stringBuilder, byte[] a) {
        // Bytes print as signed decimals, so (byte) 0xFF shows as -1.
        stringBuilder.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(a[i]);
            if (i != len - 1) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append(']');
    }

    public static void appendCharArray(StringBuilder stringBuilder, char[] a) {
        // Chars print as themselves, unquoted, so {'a', 'b'} gives [a, b].
        stringBuilder.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(a[i]);
            if (i != len - 1) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append(']');
    }

    public static void appendShortArray(StringBuilder stringBuilder,
                                        short[] a) {
        stringBuilder.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(a[i]);
            if (i != len - 1) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append(']');
    }

    public static void appendIntArray(StringBuilder stringBuilder, int[] a) {
        // For example, {1, 2, 3} gives [1, 2, 3].
        stringBuilder.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(a[i]);
            if (i != len - 1) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append(']');
    }

    public static void appendLongArray(StringBuilder stringBuilder, long[] a) {
        stringBuilder.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(a[i]);
            if (i != len - 1) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append(']');
    }

    public static void appendFloatArray(StringBuilder stringBuilder, float[] a) {
        stringBuilder.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            // Floats and doubles use Java's default decimal text, for example 1.0 rather than 1.
            stringBuilder.append(a[i]);
            if (i != len - 1) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append(']');
    }

    public static void appendDoubleArray(StringBuilder stringBuilder,
                                         double[] a) {
        stringBuilder.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(a[i]);
            if (i != len - 1) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append(']');
    }

    public static final ErrorEvent format2(String messagePattern, Object arg1, Object arg2) {
        // This two-argument shortcut also runs throwable extraction, so a throwable second
        // argument may become the event's throwable and fill no placeholder.
        return arrayFormat(messagePattern, new Object[]{arg1, arg2});
    }

    final public static String format(final String messagePattern,
                                      Object[] arguments) {
        // Throwable extraction is skipped, so every argument can fill a placeholder, and only the
        // text is returned.
        return arrayFormatWithThrowable(messagePattern, arguments, null).getMessage();
    }

    public final static boolean isEscaped(String delimeterStr, int escapeCharIndex) {
        // A delimiter at index 0 has no char before it that could escape it.
        if (escapeCharIndex == 0) {
            return false;
        }
        return delimeterStr.charAt(escapeCharIndex - 1) == ESCAPE_CHAR;
    }

    public final static boolean isDoubleEscaped(String delimeterStr, int escapeCharIndex) {
        // It needs two chars before the delimiter and checks only the one two back, since
        // isEscaped has already checked the one directly before.
        return escapeCharIndex >= 2 && delimeterStr.charAt(escapeCharIndex - 2) == ESCAPE_CHAR;
    }

    public static String formatArgs(ArgumentUtil au) {
        // Formats the ArgumentUtil's own message and arguments, with no throwable handling.
        return MessageFormatter.format(au.getMessage(), au.getArgs());
    }

}
