package com.lanmelor;

public class SimpleSink<T> {
}
