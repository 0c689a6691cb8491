package com.lanmelor;

public interface ConfigData {
}
