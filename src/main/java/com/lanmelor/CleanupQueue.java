package com.lanmelor;

public interface CleanupQueue {
}
