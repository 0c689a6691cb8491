package com.lanmelor;

import java.util.Deque;

/**
 * One link of the expression tokenizer: it reads the token at the offset that it knows, pushes its
 * node onto the deque (newest first) and returns the offset after it, or hands the offset on to
 * the next link.
 */
public abstract class TokenParser {

    public abstract int parse(String expression, int offset, Deque<ExprNode> nodes, ExpressionResolver next);

    /** The character at index, or 0 past the end of the text. */
    public final char charAt(int index, String text) {
        return index < text.length() ? text.charAt(index) : 0;
    }

    /** The first offset from pos that is not whitespace. */
    public final int advance(int pos, String text) {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
        return pos;
    }
}
