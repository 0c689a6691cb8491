package com.lanmelor;

public interface TimeProvider {
    long currentTimeMillis();
}
