package com.lanmelor;

public class NovelAdVideoController {
}
