package com.lanmelor;

public interface ShortRangeAnnotation {
}
