package com.lanmelor;

public class LogRecord {
}
