package com.lanmelor;

public class BaseDownloadTask {
}
