package com.lanmelor;

public interface Abbreviator {
    String abbreviate(String className);
}
