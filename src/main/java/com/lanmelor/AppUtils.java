package com.lanmelor;

public class AppUtils {
}
