package com.lanmelor;

public interface TimeRemap {
}
