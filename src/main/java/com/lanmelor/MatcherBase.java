package com.lanmelor;

/**
 * Matches a compiled pattern against one input.
 */
public abstract class MatcherBase {
    public abstract boolean matches();

    public abstract boolean find();

    public abstract boolean findFrom(int index);

    public abstract String replaceAll(String replacement);

    public abstract int end();

    public abstract int start();
}
