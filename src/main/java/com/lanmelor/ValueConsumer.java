package com.lanmelor;

public interface ValueConsumer<T> {
}
