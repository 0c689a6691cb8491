/*
 * Implements Tag with only a public no-argument constructor and no state.
 */
package com.lanmelor;

public class DefaultTag implements Tag {

    public DefaultTag() {
    }

}
