package com.lanmelor;

public class HashSpliteratorBase<T, U> {
}
