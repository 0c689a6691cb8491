package com.lanmelor;

public interface PeekableIterator<T> {
}
