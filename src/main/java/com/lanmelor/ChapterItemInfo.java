package com.lanmelor;

public class ChapterItemInfo {
}
