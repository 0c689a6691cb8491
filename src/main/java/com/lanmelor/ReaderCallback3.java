package com.lanmelor;

/**
 * 继承自EmptyMarker2的空接口
 */
public interface ReaderCallback3 extends EmptyMarker2 {

}
