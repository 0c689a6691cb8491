package com.lanmelor;

/** Written from its callers. */

public class UserProfile {
    public String getUserId() {
        return null;
    }

}
