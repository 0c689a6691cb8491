package com.lanmelor;

/**
 * State of one dispatch: the arguments it carries.
 */
public class DispatchState {
    public Object[] args;
}
