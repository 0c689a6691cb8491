package com.lanmelor;

public interface TargetItem {
}
