package com.lanmelor;

public interface DoubleListAnnotation {
}
