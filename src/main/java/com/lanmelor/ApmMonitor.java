package com.lanmelor;

public interface ApmMonitor {
}
