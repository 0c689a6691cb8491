/*
 * A BaseConfig subclass with three public string fields, each null until set.
 */
package com.lanmelor;

public class StringHolder extends BaseConfig {
    public String firstValue;
    public String secondValue;
    public String thirdValue;
}
