/*
 * Single-method callback that receives one string, so it can be a lambda target.
 */
package com.lanmelor;

public interface StringCallback4 {
    void accept(String sch);
}
