package com.lanmelor;

public interface InstanceCreator<T> {
}
