package com.lanmelor;

public interface EventSink<T> {
}
