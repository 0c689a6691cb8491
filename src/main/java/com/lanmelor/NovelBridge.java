package com.lanmelor;

public interface NovelBridge {
}
