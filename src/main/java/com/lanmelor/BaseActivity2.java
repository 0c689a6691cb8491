package com.lanmelor;

public interface BaseActivity2 {
}
