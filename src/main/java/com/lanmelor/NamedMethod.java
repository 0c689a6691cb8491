package com.lanmelor;

import java.lang.reflect.Method;

/**
 * A method with the name it is listed under.
 */
public class NamedMethod {
    public final String name;
    public final Method method;

    public NamedMethod(String name, Method method) {
        this.name = name;
        this.method = method;
    }
}
