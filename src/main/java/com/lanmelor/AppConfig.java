package com.lanmelor;

public interface AppConfig {
}
