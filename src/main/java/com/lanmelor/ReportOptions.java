package com.lanmelor;

/**
 * Options of a crash report as the crash reporter hands them to its assemblers; it carries
 * nothing the assemblers read.
 */
public class ReportOptions {
}
