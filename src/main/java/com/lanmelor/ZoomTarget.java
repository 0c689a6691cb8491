package com.lanmelor;

public interface ZoomTarget {
    void setZoom(float zoom);
}
