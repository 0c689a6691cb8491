/*
 * Mutable holder that pairs a token string with its expiry time; the empty constructor leaves the
 * token null and the expiry 0 until the setters fill them.
 */
package com.lanmelor;

public class SessionToken {
    public String token;
    public long expireTime;

    public SessionToken() {
    }

    public SessionToken(String token, long expireTime) {
        this.token = token;
        this.expireTime = expireTime;
    }

    public String getToken() {
        return token;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
