package com.bytedance.adsdk.d.d.p;

import com.lanmelor.ExprType;

/**
 * Stand-in for the CSJ template expression engine's call kind: a method call node.
 */
public enum d implements ExprType {
    METHOD
}
