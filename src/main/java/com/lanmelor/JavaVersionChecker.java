/*
 * Tells whether the running Java version meets a minimum major version, parsed from the
 * java.version system property.
 */
package com.lanmelor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JavaVersionChecker {
    public static final Pattern VERSION_PATTERN;
    
    static {
        // Group 2 is the major version for both schemes: "1.8.0_292" gives 8 and "11.0.2" gives
        // 11; an empty property does not match, so checks return false.
        VERSION_PATTERN = Pattern.compile("^(1\\.)?([0-9]+)");
    }
    
    public static boolean isJava5OrLater() {
        return isJavaVersionAtLeast(5);
    }
    
    public static boolean isJava7OrLater() {
        return isJavaVersionAtLeast(7);
    }
    
    public static boolean isJavaVersionAtLeast(int i) {
        Matcher versionMatcher = VERSION_PATTERN.matcher(System.getProperty("java.version", ""));
        return versionMatcher.find() && i <= Integer.parseInt(versionMatcher.group(2));
    }
}
