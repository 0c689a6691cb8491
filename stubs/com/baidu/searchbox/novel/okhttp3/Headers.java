package com.baidu.searchbox.novel.okhttp3;

/** Stand-in for the relocated okhttp3 Headers: hands on to okhttp3.Headers. */

public final class Headers {
    public final okhttp3.Headers headers;

    public Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public String get(String name) {
        return headers.get(name);
    }

    public static final class Builder {
        public final okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();

        public Builder add(String name, String value) {
            builder.add(name, value);
            return this;
        }

        public Builder set(String name, String value) {
            builder.set(name, value);
            return this;
        }

        public Headers build() {
            return new Headers(builder.build());
        }
    }
}
