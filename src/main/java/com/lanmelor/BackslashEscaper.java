/*
 * Escapes a character by appending a backslash and then the character.
 */
package com.lanmelor;

public class BackslashEscaper implements TextAppender {
    @Override
    public void appendTo(String str, StringBuffer sb, char ch, int i) {
        sb.append("\\");
        sb.append(ch);
    }
}
