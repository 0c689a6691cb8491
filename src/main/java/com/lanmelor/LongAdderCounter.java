package com.lanmelor;

public class LongAdderCounter {
}
