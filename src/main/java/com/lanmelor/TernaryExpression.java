/*
 * Expression node for condition ? a : b. The condition is set through onLoaded and the branches
 * through their setters, and all three must be set before evaluate or describe runs.
 */
package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

public class TernaryExpression implements AdStateListener {
    public ExprNode condition;
    public ExprNode trueBranch;
    public ExprNode falseBranch;

    @Override
    public void onLoaded(ExprNode condition) {
        this.condition = condition;
    }

    @Override
    public ExprType getType() {
        return com.bytedance.adsdk.d.d.p.iw.OPERATOR_RESULT;
    }

    @Override
    public void setTrueBranch(ExprNode trueBranch) {
        this.trueBranch = trueBranch;
    }

    @Override
    public void setFalseBranch(ExprNode falseBranch) {
        this.falseBranch = falseBranch;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object conditionEvaluate = this.condition.evaluate(data);
        // A null condition yields null without evaluating either branch. A non-Boolean result
        // throws ClassCastException. Otherwise only the chosen branch is evaluated.
        if (conditionEvaluate == null) {
            return null;
        }
        return ((Boolean) conditionEvaluate).booleanValue() ? this.trueBranch.evaluate(data) : this.falseBranch.evaluate(data);
    }

    @Override
    public String describe() {
        // No parentheses are added; for example, x, 1 and 2 give x?1:2.
        return this.condition.describe() + '?' + this.trueBranch.describe() + ':' + this.falseBranch.describe();
    }

    @Override
    public String toString() {
        return describe();
    }
}
