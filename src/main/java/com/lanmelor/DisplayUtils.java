package com.lanmelor;

public class DisplayUtils {
}
