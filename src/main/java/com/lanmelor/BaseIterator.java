package com.lanmelor;

public class BaseIterator<T> {
}
