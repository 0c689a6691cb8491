package com.lanmelor;

public class CompactArrayMap {
}
