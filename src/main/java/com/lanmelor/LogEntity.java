package com.lanmelor;

public interface LogEntity {
}
