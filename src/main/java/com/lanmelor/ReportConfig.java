package com.lanmelor;

public interface ReportConfig {
}
