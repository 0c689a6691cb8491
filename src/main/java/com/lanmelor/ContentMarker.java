package com.lanmelor;

/**
 * 内容标记
 */
public interface ContentMarker {
}
