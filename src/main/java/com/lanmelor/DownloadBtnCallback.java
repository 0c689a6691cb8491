package com.lanmelor;

public interface DownloadBtnCallback {
}
