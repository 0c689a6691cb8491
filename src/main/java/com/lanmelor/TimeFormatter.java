package com.lanmelor;

public interface TimeFormatter {
}
