package com.lanmelor;

public class ErrorReportApi {
}
