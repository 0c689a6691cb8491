package com.lanmelor;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class DialogContent {
    private String hint;
    private String inputType;
    private String defaultText;
    private String prefill;
    private String maxLength;
    private String minLength;

    public String getHint() {
        return hint;
    }

    public String getInputType() {
        return inputType;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public String getPrefill() {
        return prefill;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public String getMinLength() {
        return minLength;
    }
}
