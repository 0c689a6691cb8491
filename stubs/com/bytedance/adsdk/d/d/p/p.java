package com.bytedance.adsdk.d.d.p;

import com.lanmelor.ExprType;

/**
 * Stand-in for the CSJ template expression engine's bracket and comma kinds.
 */
public enum p implements ExprType {
    LEFT_PAREN("("), RIGHT_PAREN(")"), COMMA(",");

    private final String symbol;

    p(String symbol) {
        this.symbol = symbol;
    }

    public String dq() {
        return symbol;
    }

    /** Whether the node kind is a bracket or comma. */
    public static boolean dq(ExprType type) {
        return type instanceof p;
    }
}
