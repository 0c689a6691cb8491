package com.lanmelor;

/**
 * 同时实现ReaderCallback3和EmptyMarker2接口的空实现类
 */
public class ListenerHolder implements ReaderCallback3, EmptyMarker2 {
}
