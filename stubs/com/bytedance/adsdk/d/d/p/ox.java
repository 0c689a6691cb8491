package com.bytedance.adsdk.d.d.p;

import com.lanmelor.ExprType;

/**
 * Stand-in for the CSJ template expression engine's operator kinds: each with its symbol and its
 * precedence d() (5 binds tightest; ? and : are folded apart, after all the others).
 */
public enum ox implements ExprType {
    MULTI("*", 5), DIVISION("/", 5), MOD("%", 5),
    PLUS("+", 4), MINUS("-", 4),
    GT_EQ(">=", 3), LT_EQ("<=", 3), GT(">", 3), LT("<", 3),
    EQ("==", 2), NOT_EQ("!=", 2),
    DOUBLE_AMP("&&", 1), DOUBLE_BAR("||", 1),
    QUESTION("?", 0), COLON(":", 0);

    private final String symbol;
    private final int precedence;

    ox(String symbol, int precedence) {
        this.symbol = symbol;
        this.precedence = precedence;
    }

    /** The operator's symbol, e.g. ">=". */
    public String dq() {
        return symbol;
    }

    /** The precedence: 5 for * / %, 4 for + -, 3 for comparisons, 2 for == !=, 1 for && ||. */
    public int d() {
        return precedence;
    }

    /** Whether the node kind is an operator. */
    public static boolean dq(ExprType type) {
        return type instanceof ox;
    }
}
