package com.lanmelor;

/**
 * Pieces of a throwable's text form: indentation and the header line.
 */
public final class ThrowableFormatUtils {

    /** One tab per level. */
    public static void appendIndent(StringBuilder sb, int indentLevel) {
        for (int i = 0; i < indentLevel; i++) {
            sb.append(TextConstants.TAB);
        }
    }

    /**
     * "class: message"; a throwable that has a cause is written after it, so its line says it
     * wraps the one above.
     */
    public static void appendHeader(StringBuilder sb, ThrowableInfo throwable) {
        if (throwable.getCause() != null) {
            sb.append("Wrapped by: ");
        }
        sb.append(throwable.getClassName()).append(": ").append(throwable.getMessage());
    }
}
