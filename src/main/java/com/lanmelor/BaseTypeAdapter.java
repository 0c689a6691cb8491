package com.lanmelor;

public class BaseTypeAdapter<T> {
}
