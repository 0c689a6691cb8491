package com.lanmelor;

public class CacheKey {
}
