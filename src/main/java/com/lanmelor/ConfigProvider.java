package com.lanmelor;

public interface ConfigProvider {
}
