package com.lanmelor;

/** Base of the beans that parse themselves from JSON; parsed tells whether the last parse worked. */
public abstract class BaseJsonBean {
    public boolean parsed;
}
