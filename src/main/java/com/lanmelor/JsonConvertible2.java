/*
 * Requires implementers to return a String from a no-argument toJSONString.
 */
package com.lanmelor;

public interface JsonConvertible2 {
    String toJSONString();
}
