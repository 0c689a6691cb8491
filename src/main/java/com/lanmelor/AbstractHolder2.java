/*
 * Empty abstract base class whose only member is a public no-argument constructor.
 */
package com.lanmelor;

public abstract class AbstractHolder2 {

    public AbstractHolder2() {
    }
}
