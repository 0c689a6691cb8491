package com.lanmelor;

public interface DisplayOptions {
}
