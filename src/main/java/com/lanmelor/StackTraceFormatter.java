/*
 * Formats an array of stack trace elements as an indented tree, returning null for a null or empty
 * array; any other argument type fails the cast.
 */
package com.lanmelor;

public class StackTraceFormatter implements Converter {
    @Override // com.lanmelor.Converter
    public String convert(Object thread) {
        StackTraceElement[] elements = (StackTraceElement[]) thread;
        StringBuilder msg = new StringBuilder(256);
        if (elements == null || elements.length == 0) {
            return null;
        }
        if (elements.length == 1) {
            msg = new StringBuilder().append("\t─ ").append(elements[0].toString());
        } else {
            // Example: elements a, b, c give "\n\t├ a\n\t├ b\n\t└ c", with no newline after the
            // last line.
            for (int i = 0; i < elements.length; i++) {
                if (i == 0) {
                    msg.append("\n");
                }
                if (i != elements.length - 1) {
                    msg.append("\t├ ").append(elements[i].toString()).append("\n");
                } else {
                    msg.append("\t└ ").append(elements[i].toString());
                }
            }
        }
        return msg.toString();
    }
}
