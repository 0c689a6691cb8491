package com.lanmelor;

public class DownloadEvent {
}
