/*
 * Mutable pair of an arbitrary value, set at construction, and a ResultData result that stays null
 * until setResult is called.
 */
package com.lanmelor;

public class ResultHolder {

    public Object value;

    public ResultData result;

    public ResultHolder(Object value) {
        this.value = value;
    }

    public ResultData getResult() {
        return result;
    }

    public Object getValue() {
        return value;
    }

    public void setResult(ResultData result) {
        this.result = result;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
