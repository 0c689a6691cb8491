package com.lanmelor;

public interface TouchHandler {
}
