package com.lanmelor;

public interface DiskLruCache {
}
