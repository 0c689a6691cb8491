package com.lanmelor;

/** Written from its callers. */

public class NavigationNode {
    public String getId() {
        return null;
    }

}
