package com.lanmelor;

public class SimpleLruCache<T, U> {
}
