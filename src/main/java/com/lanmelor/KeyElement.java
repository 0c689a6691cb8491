package com.lanmelor;

public interface KeyElement {
    String getName();
}
