/*
 * Returns a fixed application name string from getAppName and holds no state.
 */
package com.lanmelor;

public class BaiduBoxAppIdentity {
    public String getAppName() {
        return "baiduboxapp";
    }
}
