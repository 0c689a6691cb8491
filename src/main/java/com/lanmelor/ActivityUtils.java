package com.lanmelor;

public class ActivityUtils {
}
