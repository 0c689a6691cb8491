package com.lanmelor;

public class NovelSyncReceiver {
}
