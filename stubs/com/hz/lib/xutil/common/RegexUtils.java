package com.hz.lib.xutil.common;

import java.util.regex.Pattern;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class RegexUtils {

    public static boolean isMobileExact(String input) {
        return input != null && Pattern.matches("^1[3-9]\\d{9}$", input);
    }

    public static boolean isEmail(String input) {
        return input != null && Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", input);
    }

    public static boolean isNumeric(String input) {
        return input != null && input.length() > 0 && Pattern.matches("^[0-9]+$", input);
    }

    public static boolean isURL(String input) {
        return input != null && Pattern.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://[^\\s]+$", input);
    }
}
