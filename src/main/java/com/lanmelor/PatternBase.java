package com.lanmelor;

public class PatternBase {
}
