package com.lanmelor;

public interface CacheProvider {
}
