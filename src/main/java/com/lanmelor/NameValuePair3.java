/*
 * Mutable string name/value pair whose setters return the same instance, so new
 * NameValuePair3().setName(a).setValue(b) chains.
 */
package com.lanmelor;

public class NameValuePair3 {
    public String name, value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public NameValuePair3 setName(String name) {
        this.name = name;
        return this;
    }

    public NameValuePair3 setValue(String value) {
        this.value = value;
        return this;
    }
}
