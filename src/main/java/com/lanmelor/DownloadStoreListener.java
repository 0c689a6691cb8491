package com.lanmelor;

public interface DownloadStoreListener {
}
