package com.lanmelor;

public interface AbstractBlockReader {
}
