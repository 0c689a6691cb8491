package com.lanmelor;

// 标记接口
public interface Marker3 {}
