package com.lanmelor;

/**
 * A ternary expression node: onLoaded takes its condition, then its true and false branches.
 */
public interface AdStateListener extends ExprNode {
    void onLoaded(ExprNode condition);
    void setTrueBranch(ExprNode trueBranch);
    void setFalseBranch(ExprNode falseBranch);
}
