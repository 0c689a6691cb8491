package com.lanmelor;

/** Written from its callers. */

public class ConstraintMode extends com.lanmelor.UiElement {
    public String toString() {
        return null;
    }

}
