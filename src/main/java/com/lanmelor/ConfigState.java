package com.lanmelor;

public interface ConfigState {
}
