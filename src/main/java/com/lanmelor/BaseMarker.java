package com.lanmelor;

public interface BaseMarker {
}
