package com.lanmelor;

public class AppInfoUtil {
}
