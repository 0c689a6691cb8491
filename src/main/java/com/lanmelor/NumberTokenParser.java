/*
 * Reads a numeric literal at the offset, optionally negative and with at most one decimal point.
 * It pushes the literal onto the deque and returns the offset just after it. Anything that is not
 * a number start is handed to the resolver.
 */
package com.lanmelor;

import java.util.Deque;

public class NumberTokenParser extends TokenParser {

    @Override
    public int parse(String text, final int offset, Deque<ExprNode> deque, ExpressionResolver resolver) {
        if (!isNegativeNumberStart(text, offset, deque)) {
            return resolver.resolve(text, offset, deque);
        }
        int endOffset = (charAt(offset, text) == '-') ? offset + 1 : offset;
        boolean isDecimal = false;
        char currentChar;
        while (true) {
            currentChar = charAt(endOffset, text);
            // Digits and a single '.' are consumed. For "-3.5+1" at offset 0, the scan stops at
            // '+' with endOffset 4 and pushes "-3.5".
            if (!Character.isDigit(currentChar) && (isDecimal || currentChar != '.')) {
                break;
            }
            endOffset = endOffset + 1;
            if (currentChar == '.') {
                isDecimal = true;
            }
        }
        // The loop only stops on a '.' when a second one appears, so "1.2.3" throws with interval
        // "1.2".
        if (currentChar == '.') {
            throw new IllegalArgumentException("Illegal negative number format, problem interval:" + text.substring(offset, endOffset));
        }
        // Extract the token directly
        String numberStr = text.substring(offset, endOffset);
        deque.push(new NumberValue(numberStr));
        return endOffset;
    }

    /**
     * A '-' starts a number only when the deque is empty or its top node's type passes the ox.dq
     * check; otherwise false sends it to the resolver. A '-' that is not followed by a digit
     * throws.
     */
    public final boolean isNegativeNumberStart(String value, int offset, Deque<ExprNode> deque) {
        if ('-' == charAt(offset, value)) {
            if (deque.peek() != null && !com.bytedance.adsdk.d.d.p.ox.dq(deque.peek().getType())) {
                return false;
            }
            if (!Character.isDigit(charAt(offset + 1, value))) {
                throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:" + value.substring(0, offset));
            }
            return true;
        }
        return Character.isDigit(charAt(offset, value));
    }
}
