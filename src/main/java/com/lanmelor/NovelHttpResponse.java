package com.lanmelor;

public interface NovelHttpResponse {
}
