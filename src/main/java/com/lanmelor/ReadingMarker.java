package com.lanmelor;

/**
 * 空的标记接口
 */
public interface ReadingMarker {
}
