package com.lanmelor;

public interface WeakEntry<T, U> {
}
