package com.lanmelor;

/** Written from its subclasses: one step of a task chain, handed the chain's args and returning them. */
public abstract class AbstractInterceptor {
    public abstract ArgsHolder execute(ArgsHolder args);
}
