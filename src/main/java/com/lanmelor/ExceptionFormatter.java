/*
 * Renders a throwable chain as text. The root cause comes first, each wrapping throwable follows
 * it, and suppressed throwables are nested one indent deeper under the throwable that holds them.
 */
package com.lanmelor;

public class ExceptionFormatter extends ThrowableFormatterBase {
    public void appendThrowable(StringBuilder sb, String prefix, int indentLevel,
                               ThrowableInfo iThrowable) {
        // The method recurses into the cause before writing this throwable, so the deepest cause
        // is printed on top. The prefix is handed to that cause, so this level prints none.
        if (iThrowable.getCause() != null) {
            appendThrowable(sb, prefix, indentLevel, iThrowable.getCause());
            prefix = null;
        }

        // Level 1 writes no indent, so top-level entries start at the margin.
        ThrowableFormatUtils.appendIndent(sb, indentLevel - 1);
        if (prefix != null) {
            sb.append(prefix);
        }
        ThrowableFormatUtils.appendHeader(sb, iThrowable);
        sb.append(TextConstants.NEWLINE);
        appendStackTrace(sb, indentLevel, iThrowable);

        ThrowableInfo[] suppressed = iThrowable.getSuppressed();
        if (suppressed != null) {
            for (ThrowableInfo suppressedThrowable : suppressed) {
                appendThrowable(sb, "Suppressed: ", indentLevel + 1, suppressedThrowable);
            }
        }
    }

    /**
     * Format the {@link ThrowableInfo iThrowable}.
     *
     * @param iThrowable
     *            {@link ThrowableInfo} to format.
     * @return {@code String} representation of the {@link ThrowableInfo
     *         iThrowable} converted to a formatted {@code String}.
     */
    @Override
    public String format(ThrowableInfo iThrowable) {
        StringBuilder sb = new StringBuilder(2048);
        appendThrowable(sb, null, 1, iThrowable);
        return sb.toString();
    }
}
