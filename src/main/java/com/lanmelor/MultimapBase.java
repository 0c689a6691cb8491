package com.lanmelor;

public interface MultimapBase<T, U> {
}
