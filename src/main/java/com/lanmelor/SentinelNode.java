package com.lanmelor;

public interface SentinelNode {
}
