package com.lanmelor;

/**
 * Settings of an input dialog's text field: input type (an InputType value), hint and the
 * text shown at first.
 */
public class DialogContent {
    private String hint;
    private int inputType;
    private String defaultText;
    private String prefill;
    private int maxLength;
    private int minLength;

    public String getHint() {
        return hint;
    }

    public int getInputType() {
        return inputType;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public String getPrefill() {
        return prefill;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }
}
