package com.lanmelor;

public interface MapView<T, U> {
}
