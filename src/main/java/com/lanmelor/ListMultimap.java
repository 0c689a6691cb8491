package com.lanmelor;

public interface ListMultimap<T, U> {
}
