/*
 * A function-call node in an expression tree: it evaluates each argument node against a map of
 * named JSON objects, then runs the operator that OperatorFactory creates for the name on the
 * "default_key" entry. Each evaluation replaces result with a new MethodResult that records the
 * name and the argument values.
 */
package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

public class FunctionCallExpression implements ExprNode {
    public String name;
    public MethodResult result;
    public ExprNode[] args;

    @Override
    public ExprType getType() {
        return com.bytedance.adsdk.d.d.p.d.METHOD;
    }

    @Override
    public String describe() {
        // Every argument, the last included, is followed by a comma, so two arguments give text
        // like max(a,b,) and none gives max().
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append("(");
        if (args != null && args.length > 0) {
            for (int i = 0; i < args.length; i++) {
                sb.append(args[i].describe());
                sb.append(",");
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public FunctionCallExpression(String name) {
        this.name = name;
    }

    public void setArgs(ExprNode[] args) {
        this.args = args;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        this.result = new MethodResult();
        this.result.setMethodName(this.name);
        // args must be set before evaluate; a null slot passes null to the operator in that
        // position.
        Object[] objs = new Object[this.args.length];
        for (int i = 0; i < this.args.length; i++) {
            if (this.args[i] != null) {
                objs[i] = this.args[i].evaluate(map);
            }
        }
        this.result.setArgs(objs);
        return OperatorFactory.createOperator(this.name).invoke(map.get("default_key"), objs);
    }
}
