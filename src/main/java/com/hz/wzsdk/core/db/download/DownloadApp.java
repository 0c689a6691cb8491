package com.hz.wzsdk.core.db.download;

public class DownloadApp {
}
