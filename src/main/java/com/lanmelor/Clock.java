package com.lanmelor;

public interface Clock {
}
