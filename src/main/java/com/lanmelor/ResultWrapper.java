package com.lanmelor;

public interface ResultWrapper {
}
