package com.lanmelor;

public class LogUtils {
}
