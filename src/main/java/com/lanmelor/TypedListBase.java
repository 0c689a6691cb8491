package com.lanmelor;

public class TypedListBase<T> {
}
