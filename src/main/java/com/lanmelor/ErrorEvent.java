package com.lanmelor;

import org.slf4j.helpers.FormattingTuple;

/**
 * A formatted log message with the arguments it was made from and the throwable split off them.
 */
public class ErrorEvent extends FormattingTuple {
    public ErrorEvent(String message) {
        super(message);
    }

    public ErrorEvent(String message, Object[] argArray, Throwable throwable) {
        super(message, argArray, throwable);
    }
}
