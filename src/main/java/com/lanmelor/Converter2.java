package com.lanmelor;

public class Converter2<T> {
}
