package com.lanmelor;

public class CacheHolder {
}
