package com.lanmelor;

public interface ListenableScheduledTask<T> {
}
