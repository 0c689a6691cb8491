package com.baidu.searchbox.novel.okhttp3;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class Response {
    public boolean isSuccessful() {
        return false;
    }

    public com.baidu.searchbox.novel.okhttp3.Response.Body body() {
        return null;
    }

    public Object headers() {
        return null;
    }

    public static class Body {
        public static byte[] bytes() {
            return null;
        }

        public static String string() {
            return null;
        }

        public static java.io.InputStream byteStream() {
            return null;
        }

    }

}
