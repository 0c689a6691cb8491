package com.lanmelor;

public class InsetsCompatBase {
}
