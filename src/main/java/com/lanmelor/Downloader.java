package com.lanmelor;

public class Downloader {
}
