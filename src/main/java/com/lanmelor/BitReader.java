package com.lanmelor;

public interface BitReader {
}
