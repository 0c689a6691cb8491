package com.lanmelor;

/**
 * One text value of a reply, e.g. the status of a buy result.
 */
public class ValueHolder5 {
    public String value;
}
