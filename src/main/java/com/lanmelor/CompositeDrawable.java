package com.lanmelor;

public class CompositeDrawable<T, U> {
}
