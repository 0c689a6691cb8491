package com.lanmelor;

public interface ParserOptions {
}
