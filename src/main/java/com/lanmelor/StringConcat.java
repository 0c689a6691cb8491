/*
 * Joins string arrays in order; also holds a Hooks instance that is set at class load to an empty
 * default.
 */
package com.lanmelor;

public class StringConcat {
    public static Hooks defaultInstance = new Hooks() {
    };

    public static Hooks instance;

    static {
        Hooks hooks = defaultInstance;
        instance = hooks;
    }

    public static String concat(String[] args) {
        // 400 is only a starting capacity, and a null element is appended as "null".
        StringBuilder result = new StringBuilder(400);
        for (String param : args) {
            result.append(param);
        }
        return result.toString();
    }
}
