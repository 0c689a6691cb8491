package com.lanmelor;

public interface DownloadCache {
}
