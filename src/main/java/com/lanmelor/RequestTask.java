package com.lanmelor;

public interface RequestTask<T, U> {
}
