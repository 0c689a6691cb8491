package com.lanmelor;

public class DownloadStatusReporter {
}
