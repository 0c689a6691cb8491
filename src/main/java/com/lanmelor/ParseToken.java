package com.lanmelor;

public interface ParseToken {
}
