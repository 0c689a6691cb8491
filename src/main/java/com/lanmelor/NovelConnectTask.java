package com.lanmelor;

public interface NovelConnectTask {
}
