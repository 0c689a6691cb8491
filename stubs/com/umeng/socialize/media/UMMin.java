package com.umeng.socialize.media;

/* Stand-in for the Umeng share/sign-in SDK (not served by any registry). A share succeeds at once; a sign-in answers with a plain stand-in account. */
public class UMMin extends BaseMediaObject {

    public UMMin(String url) {
        super(url);
    }

    public String path;
    public String userName;

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
