package com.lanmelor;

public interface TlsSpecConfig {
}
