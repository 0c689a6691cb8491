package com.lanmelor;

public interface DoubleRangeAnnotation {
}
