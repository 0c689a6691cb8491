package com.lanmelor;

public interface SimpleCallback {
    void onCallback();
}
