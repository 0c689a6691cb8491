package com.lanmelor;

public class DefaultLogger {
}
