package com.lanmelor;

public interface CutoutInfo {
}
