package com.lanmelor;

public interface BaseEventSink {
}
