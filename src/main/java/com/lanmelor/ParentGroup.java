package com.lanmelor;

/** Written from its callers. */

public interface ParentGroup {
    default void addChild(Object arg0) {
    }

}
