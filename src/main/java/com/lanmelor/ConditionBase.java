package com.lanmelor;

import com.bytedance.adsdk.d.d.p.iw;
import com.bytedance.adsdk.d.d.p.ox;

/**
 * A binary operation of an expression: the operator and its two operands.
 */
public abstract class ConditionBase implements ExprNode {
    public final ox operator;
    public ExprNode left;
    public ExprNode right;

    public ConditionBase(ox operator) {
        this.operator = operator;
    }

    public void setLeft(ExprNode left) {
        this.left = left;
    }

    public void setRight(ExprNode right) {
        this.right = right;
    }

    /** A folded operation is an operand of the operators around it, not an operator itself. */
    @Override
    public ExprType getType() {
        return iw.OPERATOR_RESULT;
    }

    @Override
    public String describe() {
        return "(" + left.describe() + operator.dq() + right.describe() + ")";
    }
}
