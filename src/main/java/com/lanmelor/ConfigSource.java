package com.lanmelor;

public interface ConfigSource {
}
