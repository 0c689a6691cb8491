package com.umeng.socialize.media;

/* Stand-in for the Umeng share/sign-in SDK (not served by any registry). A share succeeds at once; a sign-in answers with a plain stand-in account. */
public class UMQQMini extends BaseMediaObject {

    public UMQQMini(String url) {
        super(url);
    }

    public String miniAppId;
    public String path;

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
