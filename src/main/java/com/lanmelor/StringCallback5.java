package com.lanmelor;

/**
 * Adds a String-taking accept method to whatever BaseCallback declares.
 */
public interface StringCallback5 extends BaseCallback {
    void accept(String object);

    /** The route the last accepted scheme resolves to. */
    RouteResult resolve();
}
