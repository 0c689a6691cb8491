/*
 * Single callback with no arguments and no result, invoked through call().
 */
package com.lanmelor;

public interface Callback9 {
    public void call();
}
