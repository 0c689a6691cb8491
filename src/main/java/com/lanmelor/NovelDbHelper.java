package com.lanmelor;

public interface NovelDbHelper {
}
