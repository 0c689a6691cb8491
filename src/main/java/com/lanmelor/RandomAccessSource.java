package com.lanmelor;

public interface RandomAccessSource {
}
