package com.lanmelor;

public class DensityUtils {
}
