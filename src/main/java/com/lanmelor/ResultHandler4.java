/*
 * Callback whose single method receives another handler of this type.
 */
package com.lanmelor;

public interface ResultHandler4 {
    void handle(ResultHandler4 result);
}
