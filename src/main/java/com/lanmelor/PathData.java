package com.lanmelor;

public interface PathData {
}
