package com.lanmelor;

public interface LogTarget {
}
