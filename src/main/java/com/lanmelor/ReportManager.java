package com.lanmelor;

public class ReportManager {
}
