package com.bytedance.adsdk.d.d.p;

import com.lanmelor.ExprType;

/**
 * Stand-in for the CSJ template expression engine's value kinds: literals, variables and the
 * results of folded operations.
 */
public enum iw implements ExprType {
    NUMBER, STRING, CONSTANT, VARIABLE, OPERATOR_RESULT
}
