package com.lanmelor;

public interface LogProxy {
}
