package com.hz.wzsdk.core.bll;

public interface StatusObserver {
}
