package com.lanmelor;

public class ReportCallback {
}
