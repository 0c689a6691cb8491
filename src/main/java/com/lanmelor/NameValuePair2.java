/*
 * Declares a type constructed from a key string and a value string.
 */
package com.lanmelor;

public class NameValuePair2 {
    public NameValuePair2(final String key, final String value) {
    }
}
