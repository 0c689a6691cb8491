package com.lanmelor;

public interface CallbackResult {
}
