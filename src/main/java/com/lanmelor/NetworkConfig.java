package com.lanmelor;

public interface NetworkConfig {
}
