package com.lanmelor;

public interface ServiceProvider<T> {
}
