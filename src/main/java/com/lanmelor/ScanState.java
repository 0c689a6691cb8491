package com.lanmelor;

public interface ScanState {
}
