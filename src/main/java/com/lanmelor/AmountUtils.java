package com.lanmelor;

public class AmountUtils {
}
