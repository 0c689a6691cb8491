package com.lanmelor;

public interface Converter3<T> {
}
