package com.lanmelor;

public class NonViewTarget {
}
