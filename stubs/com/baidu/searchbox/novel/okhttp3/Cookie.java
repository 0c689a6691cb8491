package com.baidu.searchbox.novel.okhttp3;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class Cookie {
    public String toString() {
        return null;
    }

    public static class Builder {
        public static Object name(String arg0) {
            return null;
        }

    }

}
