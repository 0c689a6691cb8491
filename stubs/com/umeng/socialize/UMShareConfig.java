package com.umeng.socialize;

/* Stand-in for the Umeng share/sign-in SDK (not served by any registry). A share succeeds at once; a sign-in answers with a plain stand-in account. */
public class UMShareConfig {
    public boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
