package com.lanmelor;

public class RunningDownloadTask {
}
