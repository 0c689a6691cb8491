package com.lanmelor;

/**
 * A parsed function call: the method name and its evaluated arguments.
 */
public class MethodResult {
    public String methodName;
    public Object[] args;

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public Object[] getArgs() {
        return args;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }
}
