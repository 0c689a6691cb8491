package com.lanmelor;

public class ComputingIterator<T> {
}
