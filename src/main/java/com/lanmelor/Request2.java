package com.lanmelor;

public interface Request2<T> {
}
