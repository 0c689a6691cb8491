package com.lanmelor;

public interface CrashConfig {
}
