package com.lanmelor;

public class BaseOrdering<T> {
}
