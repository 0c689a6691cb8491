package com.lanmelor;

public interface ByteRangeAnnotation {
}
