package com.lanmelor;

public interface ResourceReader {
}
