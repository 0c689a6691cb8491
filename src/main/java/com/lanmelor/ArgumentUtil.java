package com.lanmelor;

import org.slf4j.helpers.MessageFormatter;

/**
 * A log message pattern with its arguments, and the helpers that split a trailing throwable off
 * an argument list.
 */
public class ArgumentUtil {
    private final String message;
    private final Object[] args;

    public ArgumentUtil(String message, Object[] args) {
        this.message = message;
        this.args = args;
    }

    public String getMessage() {
        return message;
    }

    public Object[] getArgs() {
        return args;
    }

    /** The arguments without the last one (the throwable). */
    public static Object[] trimmed(Object[] args) {
        return MessageFormatter.trimmedCopy(args);
    }

    /** The last argument when it is a Throwable, else null. */
    public static Throwable throwableOf(Object[] args) {
        return MessageFormatter.getThrowableCandidate(args);
    }
}
