package com.lanmelor;

public class IterableView<T> {
}
