package com.lanmelor;

public interface Network<T, U> {
}
