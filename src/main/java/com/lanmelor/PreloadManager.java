package com.lanmelor;

public class PreloadManager {
}
