package com.lanmelor;

public interface SetMultimap<T, U> {
}
