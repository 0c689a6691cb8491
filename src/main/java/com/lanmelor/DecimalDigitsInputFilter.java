package com.lanmelor;

public class DecimalDigitsInputFilter {
}
