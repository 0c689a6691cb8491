package com.lanmelor;

/** Written from its callers. */

public class UserProfile {
    public Object getUserId() {
        return null;
    }

}
