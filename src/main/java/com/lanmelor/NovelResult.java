package com.lanmelor;

/**
 * The parsed answer of {@link BaiduNovelRequest}: the novel page url from the response's "novel"
 * object.
 */
public class NovelResult {
    public String url;
}
