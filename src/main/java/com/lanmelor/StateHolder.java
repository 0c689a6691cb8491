package com.lanmelor;

public interface StateHolder {
}
