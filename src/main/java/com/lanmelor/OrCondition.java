/*
 * Logical OR node of an expression tree. It is true when either subexpression's value passes
 * ExpressionBuilder.isValidValue, and the right side is evaluated only if the left fails.
 */
package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

/**
 * 或条件类
 * 逻辑或的条件表达式
 */
public class OrCondition extends ConditionBase {

    public OrCondition() {
        super(com.bytedance.adsdk.d.d.p.ox.DOUBLE_BAR);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        //判断左右表达式对应的逻辑值,有一个为true就返回true
        return ExpressionBuilder.isValidValue(left.evaluate(map))
                || ExpressionBuilder.isValidValue(right.evaluate(map));
    }

    @Override
    public String toString() {
        return describe();
    }
}
