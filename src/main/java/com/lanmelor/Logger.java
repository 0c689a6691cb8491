package com.lanmelor;

public class Logger {
}
