package com.lanmelor;

public class IntPair {
}
