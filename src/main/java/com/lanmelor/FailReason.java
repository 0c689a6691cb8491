package com.lanmelor;

public interface FailReason {
}
