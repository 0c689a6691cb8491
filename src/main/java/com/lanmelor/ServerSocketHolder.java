package com.lanmelor;

public interface ServerSocketHolder {
}
