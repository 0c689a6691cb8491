package com.lanmelor;

import ch.qos.logback.classic.spi.StackTraceElementProxy;

/**
 * Turns a logged throwable into text; subclasses choose the order of the cause chain.
 */
public abstract class ThrowableFormatterBase {

    public abstract String format(ThrowableInfo throwable);

    /**
     * One line per stack frame at the given indent, leaving out the frames shared with the
     * enclosing trace and saying how many were left out.
     */
    public void appendStackTrace(StringBuilder sb, int indentLevel, ThrowableInfo throwable) {
        StackTraceElementProxy[] frames = throwable.getStackTraceElementProxyArray();
        int commonFrames = throwable.getCommonFrames();
        for (int i = 0; i < frames.length - commonFrames; i++) {
            ThrowableFormatUtils.appendIndent(sb, indentLevel);
            sb.append(frames[i]);
            sb.append(TextConstants.NEWLINE);
        }
        if (commonFrames > 0) {
            ThrowableFormatUtils.appendIndent(sb, indentLevel);
            sb.append("... ").append(commonFrames).append(" common frames omitted").append(TextConstants.NEWLINE);
        }
    }
}
