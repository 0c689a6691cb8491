package com.baidu.searchbox.novel.okhttp3;

/** Stand-in for the relocated okhttp3 Cookie: hands on to okhttp3.Cookie. */

public final class Cookie {
    public final okhttp3.Cookie cookie;

    public Cookie(okhttp3.Cookie cookie) {
        this.cookie = cookie;
    }

    @Override
    public String toString() {
        return cookie.toString();
    }

    public static final class Builder {
        public final okhttp3.Cookie.Builder builder = new okhttp3.Cookie.Builder();

        public Builder name(String name) {
            builder.name(name);
            return this;
        }

        public Builder value(String value) {
            builder.value(value);
            return this;
        }

        public Builder domain(String domain) {
            builder.domain(domain);
            return this;
        }

        public Cookie build() {
            return new Cookie(builder.build());
        }
    }

}
