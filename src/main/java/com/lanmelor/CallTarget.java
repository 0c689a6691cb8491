package com.lanmelor;

public interface CallTarget {
}
