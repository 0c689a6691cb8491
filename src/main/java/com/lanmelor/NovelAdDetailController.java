package com.lanmelor;

public interface NovelAdDetailController {
}
