package com.lanmelor;

public class DatabaseCache {
}
