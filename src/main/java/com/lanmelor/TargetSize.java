package com.lanmelor;

public interface TargetSize {
}
