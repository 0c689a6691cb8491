package com.hz.wzsdk.core.entity.login;

/**
 * The account a phone sign-in answers with; hzToken is the session token the SDK keeps.
 */
public class UserInfo {
    private String hzToken;

    public String getHzToken() {
        return hzToken;
    }

    @Override
    public String toString() {
        return "UserInfo{hzToken='" + hzToken + "'}";
    }
}
