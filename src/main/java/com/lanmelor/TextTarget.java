package com.lanmelor;

public class TextTarget {
}
