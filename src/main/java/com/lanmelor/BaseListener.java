package com.lanmelor;

public class BaseListener<T> {
}
