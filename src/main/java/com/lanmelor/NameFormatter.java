package com.lanmelor;

public interface NameFormatter {
    String format(String loggerName);
}
