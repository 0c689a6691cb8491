package com.lanmelor;

public class NovelSyncContext {
}
