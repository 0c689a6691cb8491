/*
 * Appends "%)" through TextFormatter.appendTo and ignores the text argument.
 */
package com.lanmelor;

public class PercentParenFormatter extends TextFormatter {

    @Override
    public void appendTo(String text, StringBuffer sb, char c, int mode) {
        super.appendTo("%)", sb, c, mode);
    }

}
