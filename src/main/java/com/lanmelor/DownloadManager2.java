package com.lanmelor;

public class DownloadManager2 {
}
