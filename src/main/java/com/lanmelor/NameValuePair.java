/*
 * Holds a name and a value in final fields; toString renders them as name="value", for example
 * size="3".
 */
package com.lanmelor;

public class NameValuePair {
    public final String name;
    public final Object value;

    public NameValuePair(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String toString() {
        return this.name + "=\"" + this.value + "\"";
    }
}
