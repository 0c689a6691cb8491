package com.lanmelor;

public interface SizeSpec {
}
