package com.lanmelor;

public interface ChapterContentTask {
}
