package com.lanmelor;

public interface ResourceCallback {
}
