package com.hz.wzsdk.core.download;

public class DownloadStatus {
}
