package com.lanmelor;

public interface Widget {
}
