package com.lanmelor;

public class CrashReportBase {
}
