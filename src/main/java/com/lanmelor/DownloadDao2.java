package com.lanmelor;

public class DownloadDao2 {
}
