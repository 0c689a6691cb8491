package com.lanmelor;

public interface LifecycleObserver2 {
}
