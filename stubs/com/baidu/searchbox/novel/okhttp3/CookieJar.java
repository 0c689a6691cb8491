package com.baidu.searchbox.novel.okhttp3;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public interface CookieJar {
    default int value(String arg0) {
        return 0;
    }

    void saveFromResponse(com.baidu.searchbox.novel.okhttp3.HttpUrl arg0, java.util.List<com.baidu.searchbox.novel.okhttp3.Cookie> arg1);

    java.util.List<com.baidu.searchbox.novel.okhttp3.Cookie> loadForRequest(com.baidu.searchbox.novel.okhttp3.HttpUrl arg0);

}
