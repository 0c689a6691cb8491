package com.lanmelor;

public interface ContentSource<T> {
}
