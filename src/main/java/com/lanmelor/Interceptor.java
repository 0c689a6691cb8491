package com.lanmelor;

/** Written from its callers. */

public interface Interceptor {
    com.baidu.searchbox.novel.okhttp3.Response intercept(com.lanmelor.Interceptor.Chain arg0) throws java.io.IOException;

    public static class Chain {
        public com.baidu.searchbox.novel.okhttp3.Response proceed(Object arg0) {
            return null;
        }

        public Object request() {
            return null;
        }

    }

}
