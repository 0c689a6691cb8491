package com.lanmelor;

public interface FloatRangeAnnotation {
}
