package com.lanmelor;

/**
 * Marker type shared by the filters that a JSON serializer consults while writing.
 */
public interface Marker30 extends com.alibaba.fastjson.serializer.SerializeFilter {
}
