/*
 * Shortens a dotted logger name to its last segment, so "a.b.Foo" becomes "Foo". Names without a
 * dot return unchanged.
 */
package com.lanmelor;

public class SimpleNameFormatter implements NameFormatter {
    @Override
    public String format(String loggerName) {
        int index = loggerName.lastIndexOf('.');
        if (index != -1) {
            loggerName = loggerName.substring(index + 1, loggerName.length());
        }
        return loggerName;
    }
}
