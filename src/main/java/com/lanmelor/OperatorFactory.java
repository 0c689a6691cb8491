/*
 * Maps a method name to a fresh JsonCallback and runs it on a MethodResult's arguments. execute
 * looks up the operator by getMethodName and invokes it with a null first argument; a null result,
 * or a null, empty or unknown name, yields null.
 */
package com.lanmelor;

import android.text.TextUtils;

public class OperatorFactory {
    /**
     * Each call returns a new instance, so operators share no state between calls.
     */
    public static JsonCallback createOperator(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        switch (str) {
            case "find":
                return new FindOperator();
            case "exist":
                return new ExistOperator();
            case "translate":
                return new I18nResolver();
            case "isDigit":
                return new NumericCheckFunction();
            default:
                return null;
        }
    }

    public static Object execute(MethodResult result) {
        if (result == null) {
            return null;
        }
        JsonCallback operator = createOperator(result.getMethodName());
        if (operator == null) {
            return null;
        }
        return operator.invoke(null, result.getArgs());
    }
}
