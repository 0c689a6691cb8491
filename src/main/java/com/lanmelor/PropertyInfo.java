/*
 * Mutable holder that describes one named property through reflection: its type and the Method
 * objects that read and write it. Only the name is set at construction, so the type, getter and
 * setter stay null until their setters are called.
 */
package com.lanmelor;

import java.lang.reflect.Method;

public class PropertyInfo {
    public Method getter;
    public String name;
    public Class<?> propertyType;
    public Method setter;

    public String getName() {
        return this.name;
    }

    public PropertyInfo(String name) {
        this.name = name;
    }

    public void setPropertyType(Class<?> propertyType) {
        this.propertyType = propertyType;
    }

    public void setGetter(Method method) {
        this.getter = method;
    }

    public Class<?> getPropertyType() {
        return this.propertyType;
    }

    public void setSetter(Method method) {
        this.setter = method;
    }

    public Method getSetter() {
        return this.setter;
    }

    public Method getGetter() {
        return this.getter;
    }
}
