package com.lanmelor;

/**
 * Handles the character after a backslash in a pattern: a character listed in the escapable set
 * is appended alone; any other is appended with its backslash, as written.
 */
public class TextFormatter implements TextAppender {
    @Override
    public void appendTo(String escapable, StringBuffer sb, char c, int mode) {
        if (escapable.indexOf(c) >= 0) {
            sb.append(c);
        } else {
            sb.append('\\');
            sb.append(c);
        }
    }
}
