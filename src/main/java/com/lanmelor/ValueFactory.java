package com.lanmelor;

public class ValueFactory<T> {
}
