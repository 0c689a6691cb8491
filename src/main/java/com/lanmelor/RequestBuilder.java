package com.lanmelor;

public interface RequestBuilder<T> {
}
