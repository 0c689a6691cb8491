package com.lanmelor;

public interface WeakHashMapImpl<T, U> {
}
