package com.lanmelor;

public interface Operate {
}
