package com.lanmelor;

public class TypedCache<T, U> {
}
