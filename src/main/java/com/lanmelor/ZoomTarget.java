package com.lanmelor;

public interface ZoomTarget {
}
