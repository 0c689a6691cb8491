package com.lanmelor;

public interface GestureHost {
}
