package com.lanmelor;

/** A value set later by FieldAssignTask. */
public class ValueHolder4 {
    public volatile Object value;
}
